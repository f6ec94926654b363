/*
 * Describes one ticket message with its text, dates, read and hidden flags, and whether an agent
 * sent it. It also holds the employee name, a serial number, its files and its addressees.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

class MessageMobileResponse {
    var hidden: Boolean = false
    var isAgent: Boolean = false
    var read: Boolean = false
    var serialUser = 0
    var idSupportTicket: String = ""
    var idMessage: String = ""
    var message: String = ""
    var date: String = ""
    var readDate: String = ""
    var nameEmployee: String = ""
    var listMessageFile: List<MessageFileMobileResponse> = ArrayList()
    var listAddressee: List<AddresseesResponse> = ArrayList()
}
