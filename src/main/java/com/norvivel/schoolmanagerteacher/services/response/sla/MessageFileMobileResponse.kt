package com.norvivel.schoolmanagerteacher.services.response.sla

/**
 * Every field starts as an empty string, never null.
 */
class MessageFileMobileResponse {
    var Url: String = ""
    var Extenssion: String = ""
    var FileName: String = ""
}
