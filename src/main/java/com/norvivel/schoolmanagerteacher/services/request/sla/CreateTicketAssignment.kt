package com.norvivel.schoolmanagerteacher.services.request.sla

/**
 * Pairs one ticket with one agent; both ids default to empty strings.
 */
class CreateTicketAssignment(
    var SupportTicketId: String = "",
    var AgentId: String ="",
)
