package com.norvivel.schoolmanagerteacher.services.request.sla

import com.norvivel.schoolmanagerteacher.services.request.baseCore.AuditRequest

/**
 * Hidden is nullable so an unset value stays distinct from false; MessageFile is optional.
 */
class AddMessageFileRequest (
    var Message: String ="",
    var SupportTicketId: String ="",
    var Hidden: Boolean? = null,
    var IsCommunication: Boolean = false,
    var IdEmployee: String = "",
    var MessageFile:CreateMessageFileRequest? = null
): AuditRequest()
