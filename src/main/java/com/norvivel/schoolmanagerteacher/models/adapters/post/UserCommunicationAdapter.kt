package com.norvivel.schoolmanagerteacher.models.adapters.post

/**
 * Autor de una publicacion o comentario
 */
data class UserCommunicationAdapter(
    var id: String = "",
    var idUser: String = "",
    var name: String = "",
    var userType: String = "",
    var avatar: String = "",
)
