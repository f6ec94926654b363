package com.norvivel.schoolmanagerteacher.services.request.sla

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * Ids are read-only after construction; Active and Pagination can still be changed later.
 */
class FindAgentConfigurationRequest (
    val IdAgentConfiguration: String = "",
    val AgentId: String = "",
    val CategoryId: String = "",
    var Active: Boolean? = null,
    var Pagination: PaginationRequest = PaginationRequest()
)
