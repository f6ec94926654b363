/*
 * Describes one message attachment: its ids, name, type, MIME, URL, extension, a data string and
 * its size as a float.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

class MessageFileResponse {
    var fileSize = 0f
    var idMessageFile: String = ""
    var messageId: String = ""
    var fileName: String = ""
    var type: String = ""
    var mime: String = ""
    var urlFile: String = ""
    var extenssion: String = ""
    var data: String = ""
}
