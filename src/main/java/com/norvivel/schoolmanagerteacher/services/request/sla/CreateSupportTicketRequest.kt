/*
 * Gathers the data to open a support ticket: category, classification, status, SLA policy, agent,
 * title and its first messages.
 */
package com.norvivel.schoolmanagerteacher.services.request.sla

import kotlinx.serialization.Serializable

/**
 * ticketNumber defaults to 0 and each id to an empty string when not set.
 */
@Serializable
class CreateSupportTicketRequest(
    var categoryId: String = "",
    var classificationId: String ="",
    var statusSupportTicketId: String ="",
    var ticketNumber: Int = 0,
    var slaPolicyId: String ="",
    var agentId: String ="",
    var title: String = "",
    var listMessage: MutableList<CreateMessageRequest> = mutableListOf(),
)
