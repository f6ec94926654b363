package com.norvivel.schoolmanagerteacher.services.response.communication.post

/**
 * hide oculta la publicacion; comment permite comentarios
 */
class PostConfigResponse {
    var hide: Boolean = false
    var comment: Boolean = false
}
