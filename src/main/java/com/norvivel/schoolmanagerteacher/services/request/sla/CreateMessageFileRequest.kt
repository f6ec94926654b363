/*
 * Describes one attached file: its name, size as a Float, extension and contents, all held in
 * string or number fields.
 */
package com.norvivel.schoolmanagerteacher.services.request.sla

import kotlinx.serialization.Serializable

@Serializable
class CreateMessageFileRequest(
    var fileName: String = "",
    var fileSize: Float = 0.0f,
    var extenssion: String = "",
    var data: String = ""
)
