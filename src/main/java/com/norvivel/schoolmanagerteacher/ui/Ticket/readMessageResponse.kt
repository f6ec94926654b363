/*
 * Marks a message as read by forwarding the request to the general message service rather than the
 * ticket service.
 */
package com.norvivel.schoolmanagerteacher.ui.Ticket

import com.norvivel.schoolmanagerteacher.services.request.comunication.ReadMessageRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun TicketMessengerActivity.readMessageResponse(request : ReadMessageRequest):ClientResponse{
    return servicesWS.messageService().setReadMessage(request)
}
