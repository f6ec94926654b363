/*
 * Describes one reminder rule with a time-before value, a catalog id, a type, a list of agents and
 * a send-to-assigned flag.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

class SlaReminder {
    var sendToAssigned: Boolean = false
    var timeBefore = 0
    var idEscalationReminderListing: String = ""
    var idWhenCatalog: String = ""
    var listAgents: List<AgentResponse> = ArrayList()
    var type: String = ""
}
