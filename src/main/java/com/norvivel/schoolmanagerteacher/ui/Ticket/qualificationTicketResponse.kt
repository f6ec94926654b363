/*
 * Submits a support-ticket qualification through a separate qualification service, not the ticket
 * service that the other ticket helpers use.
 */
package com.norvivel.schoolmanagerteacher.ui.Ticket

import com.norvivel.schoolmanagerteacher.services.request.sla.QualificationSupportTicketRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun TicketMessengerActivity.qualificationTicketResponse(request: QualificationSupportTicketRequest):ClientResponse{
    return servicesWS.qualificationTicketServices().qualificationTicket(request)
}
