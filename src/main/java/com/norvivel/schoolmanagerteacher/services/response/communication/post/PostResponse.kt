package com.norvivel.schoolmanagerteacher.services.response.communication.post

import com.norvivel.schoolmanagerteacher.services.response.communication.user.UserResponse

/**
 * Publicacion; ago es la unidad de tiempo y time la cantidad transcurrida desde su creacion
 */
class PostResponse {
    var _id: String = ""
    var user: UserResponse = UserResponse()
    var post: String = ""
    var media: List<PostMediaResponse> = ArrayList()
    var attach: List<PostMediaResponse> = ArrayList()
    var addMedia: Boolean = false
    var config: PostConfigResponse = PostConfigResponse()
    var ago: String = ""
    var time: Long = 0
}
