package com.norvivel.schoolmanagerteacher.services.response.sla

/**
 * Same fields as SlaScalation, but the two are separate types.
 */
class SlaReminder {
    var SendToAssigned: Boolean = false
    var TimeBefore = 0
    var IdEscalationReminderListing: String = ""
    var IdWhenCatalog: String = ""
    var ListAgents: List<AgentResponse> = ArrayList()
    var Type: String = ""
}
