/*
 * Groups lists of SLA policies, reminders and scalations, each of them empty by default.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

class SlaPolicyResponse {
    var slaPolicy: List<SlaPolicy> = ArrayList()
    var reminder: List<SlaReminder> = ArrayList()
    var scalation: List<SlaScalation> = ArrayList()
}
