/*
 * Identifies the support ticket to close by its id, which defaults to an empty string.
 */
package com.norvivel.schoolmanagerteacher.services.request.sla

class CloseSupportTicketRequest(
    var idSupportTicket: String = ""
)
