package com.norvivel.schoolmanagerteacher.services.response.sla

import com.norvivel.schoolmanagerteacher.services.response.baseCore.AuditBaseCoreResponse

class ListMobileSupportTicketResponse : AuditBaseCoreResponse() {
    /**
     * The nested objects may be null, while the matching id strings below start empty rather than
     * null.
     */
    var Category: CategoryResponse? = null
    var Classification: ClassificationResponse? = null
    var CounterUnreadMessage = 0
    var StatusSupportTicket: StatusSupportTicketResponse? = null
    var TicketNumber = 0
    var IdSupportTicket: String = ""
    var Title: String = ""
    var StatusSupportTicketId: String = ""
    var CategoryId: String = ""
    var ClassificationId: String = ""
    var ListTicketAssignment: List<TicketAssignmentResponse> =  ArrayList()

}
