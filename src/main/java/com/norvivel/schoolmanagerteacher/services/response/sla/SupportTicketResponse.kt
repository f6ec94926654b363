/*
 * Holds a support ticket with its messages and assignments. Its category, classification and
 * status appear both as ids and as nullable nested objects.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

class SupportTicketResponse {
    var idSupportTicket : String = ""
    var ticketNumber: Int = 0
    var categoryId : String = ""
    var classificationId : String = ""
    var statusSupportTicketId : String = ""
    var finishDate : String = ""
    var slaPolicyId : String = ""
    var title : String = ""
    var category: CategoryResponse? = null
    var classification: ClassificationResponse? = null
    var statusSupportTicket: StatusSupportTicketResponse? = null
    var listMessage: List<MessageResponse> = ArrayList()
    var listTicketAssignment: List<TicketAssignmentResponse> = ArrayList()
    /**
     * Unlike the nested objects above, slaPolicy is non-nullable and starts as a new SlaPolicy
     * instance.
     */
    var slaPolicy: SlaPolicy = SlaPolicy()
    var author : String = ""
    var idUser : String = ""
    var typeUser : String = ""
    var urlPhoto : String = ""
}
