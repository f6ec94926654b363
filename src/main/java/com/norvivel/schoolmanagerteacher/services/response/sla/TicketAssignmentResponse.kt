/*
 * Links an agent to a support ticket by ids, with optional nested agent and ticket objects.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

class TicketAssignmentResponse {
    var ticketAssignmentId : String = ""
    var supportTicketId : String = ""
    var agentId : String = ""
    var agent: AgentResponse? = null
    var supportTicket: SupportTicketResponse? = null
}
