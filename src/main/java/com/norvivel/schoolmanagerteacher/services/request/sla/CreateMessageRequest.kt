/*
 * Builds a new message for a support ticket, carrying any number of attached files and addressees
 * in lists that start empty.
 */
package com.norvivel.schoolmanagerteacher.services.request.sla

import com.norvivel.schoolmanagerteacher.services.request.baseCore.AuditRequest
import kotlinx.serialization.Serializable

/**
 * hidden stays null unless set, so an unset flag can be told apart from false.
 */
@Serializable
class CreateMessageRequest (
    var message: String ="",
    var supportTicketId: String ="",
    var hidden: Boolean? = null,
    var listMessageFile: MutableList<CreateMessageFileRequest> = mutableListOf(),
    var listAddressee: MutableList<CreateAddresseesRequest> = mutableListOf()
): AuditRequest()
