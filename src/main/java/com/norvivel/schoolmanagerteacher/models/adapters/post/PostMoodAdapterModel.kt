package com.norvivel.schoolmanagerteacher.models.adapters.post

/**
 * Usuario que reacciono a una publicacion
 */
data class PostMoodAdapterModel(
    var name: String = "",
    var avatar: String = "",
)
