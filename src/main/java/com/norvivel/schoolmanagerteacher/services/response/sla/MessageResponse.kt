/*
 * Describes one ticket message with audit fields: its text, sent and read dates, read and hidden
 * flags, the sending agent, its attachments and its addressees.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

import com.norvivel.schoolmanagerteacher.services.response.baseCore.AuditBaseCoreResponse

class MessageResponse: AuditBaseCoreResponse() {
    var agent: AgentResponse? = null
    /**
     * Unlike the other id strings, which default to empty, this one is nullable and starts as
     * null.
     */
    var agentId: String? = null
    var hidden:Boolean = false
    var read:Boolean = false
    var idMessage:String = ""
    var message:String = ""
    var sentDate:String = ""
    var supportTicketId:String =""
    var readDate:String = ""
    var listMessageFile: List<MessageFileResponse> = ArrayList()
    var listAddressee: List<AddresseesResponse> = ArrayList()
}
