/*
 * Forwards the request to findSlaPolicy on servicesWS's ticket services and returns that
 * ClientResponse as is; being suspend, it needs a coroutine caller.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets

import com.norvivel.schoolmanagerteacher.services.request.sla.FindSlaPolicyRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

internal suspend fun SupportTicketBottomSheet.findSlaPolicyResponse(request: FindSlaPolicyRequest): ClientResponse {
    return servicesWS.ticketServices().findSlaPolicy(request)
}
