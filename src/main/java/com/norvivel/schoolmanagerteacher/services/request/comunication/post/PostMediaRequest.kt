package com.norvivel.schoolmanagerteacher.services.request.comunication.post

/**
 * Size defaults to 0f and the strings to empty until they are set.
 */
data class PostMediaRequest(
    var Name : String = "",
    var File : String = "",
    var Type : String = "",
    var Size : Float = 0f
)
