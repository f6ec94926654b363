package com.norvivel.schoolmanagerteacher.services.request.sla

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, properties left at their defaults are omitted unless the Json
 * instance sets encodeDefaults.
 */
@Serializable
class CreateSupportTicketRequest(
    var CategoryId: String = "",
    var ClassificationId: String ="",
    var StatusSupportTicketId: String ="",
    var TicketNumber: Int = 0,
    var SlaPolicyId: String ="",
    var AgentId: String ="",
    var Title: String = "",
    var ListMessage: MutableList<CreateMessageRequest> = mutableListOf(),
)
