/*
 * Has the same fields as SlaReminder but is a separate type, so SlaPolicyResponse keeps scalations
 * in their own list.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

class SlaScalation {
    var sendToAssigned: Boolean = false
    var timeBefore = 0
    var idEscalationReminderListing: String = ""
    var idWhenCatalog: String = ""
    var listAgents: List<AgentResponse> = ArrayList()
    var type: String = ""
}
