/*
 * Suspending extension that asks the ticket service for the ticket statuses, with no request
 * object needed.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun TabTicketAssigmentFragment.findStatusTicketResponse(): ClientResponse {
    val services = servicesWS.ticketServices()
    return services.getTicketStatus()
}
