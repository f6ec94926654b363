package com.norvivel.schoolmanagerteacher.services.request.comunication.post

/**
 * Each instance gets fresh lists; AddMedia and AddAttach are not kept in step with them here.
 */
data class CreatePostRequest(
    var Post: String = "",
    var CategoryId: String = "",
    var Media: MutableList<PostMediaRequest> = arrayListOf(),
    var Attach: MutableList<PostMediaRequest> = arrayListOf(),
    var AddAttach: Boolean = false,
    var AddMedia: Boolean = false,
    var UserId: String = "",
    var Parameter: MutableList<PostParameterRequest> = arrayListOf(),
    var Config: PostConfigRequest = PostConfigRequest(),

)
