/*
 * Mutable holder of a qualification tied to a support ticket, with every field a string that
 * defaults to empty.
 */
package com.norvivel.schoolmanagerteacher.services.response.qualification

class QualificationResponse {
    var idQualificationTicket: String = ""
    var supportTicketId: String = ""
    var qualification: String = ""
    var description: String = ""
    var baseCoreResponse: String = ""
}
