/*
 * Holds a flatter view of a support ticket. slaPolicy, classification and category are plain
 * strings next to their ids, and agentName is a list of strings. Status, qualifications,
 * assignments and the first and last messages stay as nested objects.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

import com.norvivel.schoolmanagerteacher.services.response.qualification.QualificationResponse

class SupportTicketMobileResponse {
    var idSupportTicket : String = ""
    var ticketNumber: Int = 0
    var idTeacher: String? = null
    var title: String = ""
    var date: String = ""
    var statusSupportTicketId : String = ""
    var slaPolicyId : String = ""
    var slaPolicy : String = ""
    var classificationId : String = ""
    var classification : String = ""
    var categoryId : String = ""
    var category : String = ""
    var agentName: List<String> = ArrayList()
    var creationName : String = ""
    var author: String = ""
    var idUser: String = ""
    var typeUser: String = ""
    var urlPhoto: String = ""
    var statusSupportTicket: StatusSupportTicketResponse? = null
    var listQualificationTicket: List<QualificationResponse> = ArrayList()
    var listTicketAssignment: List<TicketAssignmentResponse> = ArrayList()
    /**
     * messageFirst and messageLast stay null until they are set.
     */
    var messageFirst : MessageMobileResponse? = null
    var messageLast : MessageMobileResponse? = null
}
