package com.norvivel.schoolmanagerteacher.models.adapters.post

/**
 * Archivo adjunto mostrado en la lista de adjuntos: file es el texto de la fila, url el enlace
 */
data class PostFileAdapterModel(
    var id: String = "",
    var file: String = "",
    var url: String = "",
)
