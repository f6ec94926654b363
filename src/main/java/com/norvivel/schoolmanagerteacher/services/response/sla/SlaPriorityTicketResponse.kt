/*
 * Holds a ticket priority's id and its description, both empty by default.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

class SlaPriorityTicketResponse {
    var idSlaPriorityTicket: String = ""
    var description: String = ""
}
