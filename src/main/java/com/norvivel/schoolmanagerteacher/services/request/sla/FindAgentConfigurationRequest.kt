/*
 * Filters agent configurations by id, agent, category and an active flag that stays null unless
 * set, plus paging.
 */
package com.norvivel.schoolmanagerteacher.services.request.sla

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * The three ids are val, so they are fixed once the object is built.
 */
class FindAgentConfigurationRequest (
    val idAgentConfiguration: String = "",
    val agentId: String = "",
    val categoryId: String = "",
    var active: Boolean? = null,
    var pagination: PaginationRequest = PaginationRequest()
)
