/*
 * Suspending extension on TabTicketAssigmentFragment that forwards an agent search request to the
 * ticket service obtained from servicesWS.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.sla.FindAgentRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun TabTicketAssigmentFragment.findAgentsResponse(request: FindAgentRequest): ClientResponse {
    val services = servicesWS.ticketServices()
    return services.findAgent(request)
}
