package com.norvivel.schoolmanagerteacher.services.response.sla

import com.norvivel.schoolmanagerteacher.services.response.qualification.QualificationResponse

class SupportTicketAssignmentResponse {
    var IdSupportTicket : String = ""
    var TicketNumber: Int = 0
    var CategoryId : String = ""
    var ClassificationId : String = ""
    var StatusSupportTicketId : String = ""
    var FinishDate : String = ""
    var SlaPolicyId : String = ""
    var Title : String = ""
    var IdCreationUser : String = ""
    var CreationDate: String = ""
    /**
     * Nullable, unlike the other ids, so a ticket without a teacher stays null rather than empty.
     */
    var IdTeacher: String? = null
    var Category: CategoryResponse? = null
    var Classification: ClassificationResponse? = null
    var StatusSupportTicket: StatusSupportTicketResponse? = null
    var ListTicketAssignment: List<TicketAssignmentResponse> = ArrayList()
    var ListQualificationTicket: List<QualificationResponse> = ArrayList()
    /**
     * Nullable here, while SupportTicketResponse starts with an empty SlaPolicy instance.
     */
    var SlaPolicy: SlaPolicy? = null
    var Author : String = ""
    var TypeUser : String = ""
    var UrlPhoto : String = ""
}
