package com.norvivel.schoolmanagerteacher.services.response.sla

class TicketAssignmentResponse {
    var TicketAssignmentId : String = ""
    var SupportTicketId : String = ""
    var AgentId : String = ""
    var Agent: AgentResponse? = null
    /**
     * SupportTicketResponse holds a list of this type, so the two types can nest within each
     * other.
     */
    var SupportTicket: SupportTicketResponse? = null
}
