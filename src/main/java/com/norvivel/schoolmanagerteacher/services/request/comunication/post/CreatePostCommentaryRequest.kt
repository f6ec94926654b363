package com.norvivel.schoolmanagerteacher.services.request.comunication.post

/**
 * Every field defaults to an empty string, so a no-argument instance exists.
 */
data class CreatePostCommentaryRequest(
    var Commentary :  String = "",
    var UserId : String = "",
    var PostId : String = ""
)
