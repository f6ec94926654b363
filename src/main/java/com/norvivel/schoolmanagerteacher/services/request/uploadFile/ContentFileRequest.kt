package com.norvivel.schoolmanagerteacher.services.request.uploadFile

/**
 * As a data class, entries with equal content and extension compare equal.
 */
data class ContentFileRequest(
    var contentFile: String = "",  // Contenido del archivo
    var extension: String = ""     // Extensión del archivo
)
