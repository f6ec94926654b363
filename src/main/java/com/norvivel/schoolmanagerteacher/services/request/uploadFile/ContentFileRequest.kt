package com.norvivel.schoolmanagerteacher.services.request.uploadFile

/**
 * As a data class, entries with equal content and extension compare equal.
 */
data class ContentFileRequest(
    var ContentFile: String = "",  // Contenido del archivo
    var Extension: String = ""     // Extensión del archivo
)
