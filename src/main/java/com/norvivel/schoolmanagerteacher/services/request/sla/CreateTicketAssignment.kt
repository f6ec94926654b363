/*
 * Pairs a support ticket id with the agent id it is assigned to.
 */
package com.norvivel.schoolmanagerteacher.services.request.sla

class CreateTicketAssignment(
    var supportTicketId: String = "",
    var agentId: String ="",
)
