/*
 * Names one agent as an addressee by agent id, adding the audit fields from AuditRequest.
 */
package com.norvivel.schoolmanagerteacher.services.request.sla

import com.norvivel.schoolmanagerteacher.services.request.baseCore.AuditRequest
import kotlinx.serialization.Serializable

@Serializable
class CreateAddresseesRequest (
    var agentId: String ="",
): AuditRequest()
