/*
 * Gathers a post's text, category, user id, media and attachment lists, two flags, parameters and
 * config; defaults on every field allow a no-argument constructor.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication.post

data class CreatePostRequest(
    var post: String = "",
    var categoryId: String = "",
    var media: MutableList<PostMediaRequest> = arrayListOf(),
    var attach: MutableList<PostMediaRequest> = arrayListOf(),
    var addAttach: Boolean = false,
    var addMedia: Boolean = false,
    var userId: String = "",
    var parameter: MutableList<PostParameterRequest> = arrayListOf(),
    var config: PostConfigRequest = PostConfigRequest(),

)
