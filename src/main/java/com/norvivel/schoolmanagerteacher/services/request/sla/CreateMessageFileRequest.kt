package com.norvivel.schoolmanagerteacher.services.request.sla

/**
 * Data carries file content as a string, so binary files need encoding into text first.
 */
class CreateMessageFileRequest(
    var FileName: String = "",
    var FileSize: Float = 0.0f,
    var Extenssion: String = "",
    var Data: String = ""
)
