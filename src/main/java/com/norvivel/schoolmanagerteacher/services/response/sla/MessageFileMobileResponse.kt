/*
 * Holds the URL, extension and name of a file attached to a message.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

class MessageFileMobileResponse {
    var url: String = ""
    var extenssion: String = ""
    var fileName: String = ""
}
