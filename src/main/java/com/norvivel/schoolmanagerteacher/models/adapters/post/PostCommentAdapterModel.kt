package com.norvivel.schoolmanagerteacher.models.adapters.post

/**
 * Comentario de una publicacion; enabledOption muestra la opcion de borrar al autor del comentario
 */
data class PostCommentAdapterModel(
    var id: String = "",
    var post: String = "",
    var commentary: String = "",
    var user: UserCommunicationAdapter = UserCommunicationAdapter(),
    var publishedTime: String = "",
    var enabledOption: Boolean = false,
)
