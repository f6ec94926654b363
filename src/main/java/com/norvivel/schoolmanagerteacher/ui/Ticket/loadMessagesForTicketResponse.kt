/*
 * Fetches a ticket's messages by passing the mobile-message request to the ticket service's
 * findMessageTicket call.
 */
package com.norvivel.schoolmanagerteacher.ui.Ticket

import com.norvivel.schoolmanagerteacher.services.request.sla.FindMobileMessageRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun TicketMessengerActivity.loadMessagesForTicketResponse(request: FindMobileMessageRequest):ClientResponse{
    return servicesWS.ticketServices().findMessageTicket(request)
}
