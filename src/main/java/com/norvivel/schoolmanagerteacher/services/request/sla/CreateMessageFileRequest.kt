package com.norvivel.schoolmanagerteacher.services.request.sla

/**
 * Data carries file content as a string, so binary files need encoding into text first.
 */
class CreateMessageFileRequest(
    var fileName: String = "",
    var fileSize: Float = 0.0f,
    var extenssion: String = "",
    var data: String = ""
)
