package com.norvivel.schoolmanagerteacher.services.response.sla

/**
 * Unlike MessageResponse, this extends no audit base and holds Date rather than SentDate.
 */
class MessageMobileResponse {
    var Hidden: Boolean = false
    var IsAgent: Boolean = false
    var Read: Boolean = false
    var SerialUser = 0
    var IdSupportTicket: String = ""
    var IdMessage: String = ""
    var Message: String = ""
    var Date: String = ""
    var ReadDate: String = ""
    var NameEmployee: String = ""
    var ListMessageFile: List<MessageFileMobileResponse> = ArrayList()
    var ListAddressee: List<AddresseesResponse> = ArrayList()
}
