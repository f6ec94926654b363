package com.norvivel.schoolmanagerteacher.services.request.sla

import com.norvivel.schoolmanagerteacher.services.request.baseCore.AuditRequest

/**
 * One addressee per agent; CreateMessageRequest collects these in ListAddressee.
 */
class CreateAddresseesRequest (
    var agentId: String ="",
): AuditRequest()
