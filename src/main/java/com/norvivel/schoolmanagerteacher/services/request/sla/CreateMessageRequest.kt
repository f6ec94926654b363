package com.norvivel.schoolmanagerteacher.services.request.sla

import com.norvivel.schoolmanagerteacher.services.request.baseCore.AuditRequest

/**
 * Both lists start empty and mutable, so callers can append files and addressees before sending.
 */
class CreateMessageRequest (
    var Message: String ="",
    var SupportTicketId: String ="",
    var Hidden: Boolean? = null,
    var ListMessageFile: MutableList<CreateMessageFileRequest> = mutableListOf(),
    var ListAddressee: MutableList<CreateAddresseesRequest> = mutableListOf()
): AuditRequest()
