package com.norvivel.schoolmanagerteacher.services.response.sla

import com.norvivel.schoolmanagerteacher.services.response.qualification.QualificationResponse

/**
 * Compact ticket shape whose category, classification and policy are plain text beside their ids.
 */
class SupportTicketMobileResponse {
    var IdSupportTicket : String = ""
    var TicketNumber: Int = 0
    var IdTeacher: String? = null
    var Title: String = ""
    var Date: String = ""
    var StatusSupportTicketId : String = ""
    var SlaPolicyId : String = ""
    /**
     * A String here, not the SlaPolicy type the other ticket responses use.
     */
    var SlaPolicy : String = ""
    var ClassificationId : String = ""
    var Classification : String = ""
    var CategoryId : String = ""
    var Category : String = ""
    /**
     * Holds names only, so agent details come from ListTicketAssignment.
     */
    var AgentName: List<String> = ArrayList()
    var CreationName : String = ""
    var Author: String = ""
    var IdUser: String = ""
    var TypeUser: String = ""
    var UrlPhoto: String = ""
    var StatusSupportTicket: StatusSupportTicketResponse? = null
    var ListQualificationTicket: List<QualificationResponse> = ArrayList()
    var ListTicketAssignment: List<TicketAssignmentResponse> = ArrayList()
    /**
     * Both stay null when no message is set.
     */
    var MessageFirst : MessageMobileResponse? = null
    var MessageLast : MessageMobileResponse? = null
}
