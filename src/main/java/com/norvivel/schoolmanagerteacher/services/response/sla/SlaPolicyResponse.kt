package com.norvivel.schoolmanagerteacher.services.response.sla

class SlaPolicyResponse {
    /**
     * Each list starts empty rather than null.
     */
    var SlaPolicy: List<SlaPolicy> = ArrayList()
    var Reminder: List<SlaReminder> = ArrayList()
    var Scalation: List<SlaScalation> = ArrayList()
}
