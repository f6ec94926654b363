package com.norvivel.schoolmanagerteacher.models.File

/**
 * Every field has a default, so FileModel() creates an empty instance.
 */
data class FileModel(
    var Name:String="",
    var Data:String="",
    var MimeType : String = "",
    var Size:Float = 0f
)
