package com.norvivel.schoolmanagerteacher.services.response.communication.post

/**
 * Imagen o archivo adjunto de una publicacion
 */
class PostMediaResponse {
    var _id: String = ""
    var url: String = ""
    var mimeType: String = ""
}
