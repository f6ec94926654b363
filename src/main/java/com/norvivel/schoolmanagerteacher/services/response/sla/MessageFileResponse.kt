package com.norvivel.schoolmanagerteacher.services.response.sla

class MessageFileResponse {
    /**
     * The only numeric field here, a float starting at zero.
     */
    var FileSize = 0f
    var IdMessageFile: String = ""
    var MessageId: String = ""
    var FileName: String = ""
    var Type: String = ""
    var Mime: String = ""
    var UrlFile: String = ""
    var Extenssion: String = ""
    var Data: String = ""
}
