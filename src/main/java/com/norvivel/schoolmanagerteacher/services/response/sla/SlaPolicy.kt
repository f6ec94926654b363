/*
 * Holds one SLA policy's reply, response and resolution times, two flags and an optional priority.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

class SlaPolicy {
    var everyResponseTime = 0
    var firstReplyTime = 0
    var resolutionTime = 0
    var scaled: Boolean = false
    var slaPriorityTicket: SlaPriorityTicketResponse? = null
    var workHours: Boolean = false
    var idSlaPolicy: String = ""

}
