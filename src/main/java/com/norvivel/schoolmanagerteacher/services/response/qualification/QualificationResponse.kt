package com.norvivel.schoolmanagerteacher.services.response.qualification

/**
 * Every field defaults to an empty string, and none is nullable.
 */
class QualificationResponse {
    var IdQualificationTicket: String = ""
    var SupportTicketId: String = ""
    var Qualification: String = ""
    var Description: String = ""
    var BaseCoreResponse: String = ""
}
