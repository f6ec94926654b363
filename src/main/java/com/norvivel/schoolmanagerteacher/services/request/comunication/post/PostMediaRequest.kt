/*
 * Describes one media item as three strings plus a float size defaulting to 0f.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication.post

data class PostMediaRequest(
    var name : String = "",
    var file : String = "",
    var type : String = "",
    var size : Float = 0f
)
