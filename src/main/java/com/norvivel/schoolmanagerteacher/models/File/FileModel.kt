/*
 * Holds a file's name, data text, MIME type and size, all defaulting to empty or zero.
 */
package com.norvivel.schoolmanagerteacher.models.File

data class FileModel(
    var name:String="",
    var data:String="",
    var mimeType : String = "",
    var size:Float = 0f
)
