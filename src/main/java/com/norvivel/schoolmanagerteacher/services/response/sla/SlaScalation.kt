package com.norvivel.schoolmanagerteacher.services.response.sla

/**
 * Mirrors SlaReminder field for field; editing one leaves the other unchanged.
 */
class SlaScalation {
    var SendToAssigned: Boolean = false
    var TimeBefore = 0
    var IdEscalationReminderListing: String = ""
    var IdWhenCatalog: String = ""
    var ListAgents: List<AgentResponse> = ArrayList()
    var Type: String = ""
}
