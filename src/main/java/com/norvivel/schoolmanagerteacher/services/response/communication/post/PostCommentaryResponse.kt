/*
 * One comment on a post as the server sends it, with its author as a nested UserResponse.
 */
package com.norvivel.schoolmanagerteacher.services.response.communication.post

import com.norvivel.schoolmanagerteacher.services.response.communication.user.UserResponse

/**
 * Comentario de una publicacion
 */
class PostCommentaryResponse {
    var _id: String = ""
    var post: String = ""
    var user: UserResponse = UserResponse()
    var commentary: String = ""
    /**
     * ago and time together give the elapsed time, as in PostResponse.
     */
    var ago: String = ""
    var time: Long = 0
}
