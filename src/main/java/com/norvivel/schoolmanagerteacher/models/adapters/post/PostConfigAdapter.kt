package com.norvivel.schoolmanagerteacher.models.adapters.post

/**
 * comments indica si la publicacion admite comentarios
 */
data class PostConfigAdapter(
    var comments: Boolean = false,
)
