/*
 * Creates an agent message on a ticket by handing the request straight to the ticket service's
 * createAgentMessageTicket call.
 */
package com.norvivel.schoolmanagerteacher.ui.Ticket

import com.norvivel.schoolmanagerteacher.services.request.sla.CreateMessageRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun TicketMessengerActivity.createAgentMessageResponse(request : CreateMessageRequest):ClientResponse{
    return servicesWS.ticketServices().createAgentMessageTicket(request)
}
