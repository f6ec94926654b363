/*
 * Support-ticket status with an id and description, plus the fields inherited from
 * AuditBaseCoreResponse.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

import com.norvivel.schoolmanagerteacher.services.response.baseCore.AuditBaseCoreResponse

class StatusSupportTicketResponse : AuditBaseCoreResponse(){
    var idStatusSupportTicket : String = ""
    var description : String = ""
}
