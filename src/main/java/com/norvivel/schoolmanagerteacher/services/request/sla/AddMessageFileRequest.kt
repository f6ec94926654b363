/*
 * Holds one message to post on a support ticket, with an optional single attached file, plus the
 * audit fields from AuditRequest.
 */
package com.norvivel.schoolmanagerteacher.services.request.sla

import com.norvivel.schoolmanagerteacher.services.request.baseCore.AuditRequest

/**
 * hidden stays null unless set, so an unset flag can be told apart from false.
 */
class AddMessageFileRequest (
    var message: String ="",
    var supportTicketId: String ="",
    var hidden: Boolean? = null,
    var isCommunication: Boolean = false,
    var idEmployee: String = "",
    var messageFile:CreateMessageFileRequest? = null
): AuditRequest()
