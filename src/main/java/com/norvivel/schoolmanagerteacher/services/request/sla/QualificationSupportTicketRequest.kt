/*
 * Carries a rating and description for one support ticket, serializable through
 * kotlinx.serialization.
 */
package com.norvivel.schoolmanagerteacher.services.request.sla

import kotlinx.serialization.Serializable

/**
 * With these defaults, decoding still succeeds when a field is absent from the input.
 */
@Serializable
data class QualificationSupportTicketRequest(
    var supportTicketId: String = "",
    var qualification: String = "",
    var description: String = ""
)
