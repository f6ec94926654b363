/*
 * Looks up ticket agents by forwarding the agent-configuration request to the ticket service and
 * returning its ClientResponse.
 */
package com.norvivel.schoolmanagerteacher.ui.Ticket

import com.norvivel.schoolmanagerteacher.services.request.sla.FindAgentConfigurationRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun TicketMessengerActivity.findAgentsResponse(request :FindAgentConfigurationRequest):ClientResponse{
   return servicesWS.ticketServices().findAgents(request)
}
