/*
 * Holds one support ticket together with its assignments and qualifications. Every field is a
 * mutable var with a default value, so an instance can be created empty and then filled in field
 * by field.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

import com.norvivel.schoolmanagerteacher.services.response.qualification.QualificationResponse

class SupportTicketAssignmentResponse {
    var idSupportTicket : String = ""
    var ticketNumber: Int = 0
    var categoryId : String = ""
    var classificationId : String = ""
    var statusSupportTicketId : String = ""
    var finishDate : String = ""
    var slaPolicyId : String = ""
    var title : String = ""
    var idCreationUser : String = ""
    var creationDate: String = ""
    /**
     * Only idTeacher and the nested objects default to null, and the other strings default to
     * empty. Each id and its nested object are set separately, and nothing here keeps them in
     * agreement.
     */
    var idTeacher: String? = null
    var category: CategoryResponse? = null
    var classification: ClassificationResponse? = null
    var statusSupportTicket: StatusSupportTicketResponse? = null
    var listTicketAssignment: List<TicketAssignmentResponse> = ArrayList()
    var listQualificationTicket: List<QualificationResponse> = ArrayList()
    var slaPolicy: SlaPolicy? = null
    var author : String = ""
    var typeUser : String = ""
    var urlPhoto : String = ""
}
