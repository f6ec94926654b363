/*
 * Suspending extension on TabTicketAssigmentFragment that forwards a mobile support ticket search
 * to the ticket service and returns its ClientResponse.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.sla.FindMobileSupportTicketRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun TabTicketAssigmentFragment.findTicketResponse(request: FindMobileSupportTicketRequest): ClientResponse {
    val services = servicesWS.ticketServices()
    return services.findTicket(request)
}
