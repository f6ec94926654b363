/*
 * Holds comment text with user and post ids, all defaulting to empty strings.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication.post

data class CreatePostCommentaryRequest(
    var commentary :  String = "",
    var userId : String = "",
    var postId : String = ""
)
