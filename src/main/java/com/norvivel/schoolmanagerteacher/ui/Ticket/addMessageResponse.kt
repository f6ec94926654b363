/*
 * Sends a ticket message through the same addMessageTicket call and request type that
 * addFileMessageResponse uses.
 */
package com.norvivel.schoolmanagerteacher.ui.Ticket

import com.norvivel.schoolmanagerteacher.services.request.sla.AddMessageFileRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun TicketMessengerActivity.addMessageResponse(request : AddMessageFileRequest):ClientResponse{
    return servicesWS.ticketServices().addMessageTicket(request)
}
