/*
 * Suspending extension on TabTicketAssigmentFragment that passes a web support ticket search to
 * the ticket service and returns its ClientResponse.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.sla.FindWebSupportTicketRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun TabTicketAssigmentFragment.findAssignedTicketResponse(request: FindWebSupportTicketRequest): ClientResponse {
    val services = servicesWS.ticketServices()
    return services.findWebTicket(request)
}
