package com.norvivel.schoolmanagerteacher.services.response.sla

class SupportTicketResponse {
    var IdSupportTicket : String = ""
    var TicketNumber: Int = 0
    var CategoryId : String = ""
    var ClassificationId : String = ""
    var StatusSupportTicketId : String = ""
    var FinishDate : String = ""
    var SlaPolicyId : String = ""
    var Title : String = ""
    var Category: CategoryResponse? = null
    var Classification: ClassificationResponse? = null
    var StatusSupportTicket: StatusSupportTicketResponse? = null
    var ListMessage: List<MessageResponse> = ArrayList()
    var ListTicketAssignment: List<TicketAssignmentResponse> = ArrayList()
    /**
     * Never null by default, so reads need no null check unless null is assigned.
     */
    var SlaPolicy: SlaPolicy = SlaPolicy()
    var Author : String = ""
    var IdUser : String = ""
    var TypeUser : String = ""
    var UrlPhoto : String = ""
}
