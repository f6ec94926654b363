/*
 * Carries an optional agent id, null by default, for creating a ticket.
 */
package com.norvivel.schoolmanagerteacher.services.request.sla

import kotlinx.serialization.Serializable

@Serializable
class CreateTicketFromOrganizationRequest (
    var idAgent: String? =null,
)
