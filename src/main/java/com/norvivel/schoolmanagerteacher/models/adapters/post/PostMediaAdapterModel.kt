package com.norvivel.schoolmanagerteacher.models.adapters.post

/**
 * Imagen o adjunto de una publicacion
 */
data class PostMediaAdapterModel(
    var id: String = "",
    var url: String = "",
    var mimeType: String = "",
)
