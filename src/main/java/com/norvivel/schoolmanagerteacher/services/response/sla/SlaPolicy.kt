package com.norvivel.schoolmanagerteacher.services.response.sla

class SlaPolicy {
    var EveryResponseTime = 0
    var FirstReplyTime = 0
    var ResolutionTime = 0
    var Scaled: Boolean = false
    /**
     * The only nullable field; the time values start at zero.
     */
    var SlaPriorityTicket: SlaPriorityTicketResponse? = null
    var WorkHours: Boolean = false
    var IdSlaPolicy: String = ""

}
