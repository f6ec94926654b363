/*
 * Passes a ticket message request that carries a file unchanged to the ticket service and returns
 * its reply.
 */
package com.norvivel.schoolmanagerteacher.ui.Ticket

import com.norvivel.schoolmanagerteacher.services.request.sla.AddMessageFileRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * This is a suspend function, so it must be called from a coroutine.
 */
suspend fun TicketMessengerActivity.addFileMessageResponse(request : AddMessageFileRequest):ClientResponse{
    return servicesWS.ticketServices().addMessageTicket(request)
}
