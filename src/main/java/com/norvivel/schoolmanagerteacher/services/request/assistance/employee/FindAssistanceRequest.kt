package com.norvivel.schoolmanagerteacher.services.request.assistance.employee

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * Pagination defaults to a new PaginationRequest, so it is never null.
 */
data class FindAssistanceRequest (
    var IdEmployee: String = "",
    var Date: String = "",
    var Pagination: PaginationRequest = PaginationRequest()
)
