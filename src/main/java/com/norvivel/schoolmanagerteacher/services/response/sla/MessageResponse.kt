package com.norvivel.schoolmanagerteacher.services.response.sla

import com.norvivel.schoolmanagerteacher.services.response.baseCore.AuditBaseCoreResponse

class MessageResponse: AuditBaseCoreResponse() {
    var Agent: AgentResponse? = null
    /**
     * Both agent fields are nullable, while the other strings start empty rather than null.
     */
    var AgentId: String? = null
    var Hidden:Boolean = false
    var Read:Boolean = false
    var IdMessage:String = ""
    var Message:String = ""
    var SentDate:String = ""
    var SupportTicketId:String =""
    var ReadDate:String = ""
    var ListMessageFile: List<MessageFileResponse> = ArrayList()
    var ListAddressee: List<AddresseesResponse> = ArrayList()
}
