package com.norvivel.schoolmanagerteacher.services.response.communication.post

/**
 * Publicacion enviada al usuario, con el tiempo transcurrido desde el envio
 */
class PostSendResponse {
    var post: PostResponse = PostResponse()
    var ago: String = ""
    var time: Long = 0
}
