package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * Every field has a default, so a no-argument constructor exists.
 */
data class FindAssistanceRequest(
    var IdStatusAssistance: String = "",
    var Name : String = "",

    var Pagination: PaginationRequest = PaginationRequest()
)
