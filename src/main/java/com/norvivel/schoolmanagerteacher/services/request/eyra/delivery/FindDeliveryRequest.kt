package com.norvivel.schoolmanagerteacher.services.request.eyra.delivery

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class FindDeliveryRequest(
    var StartDate: String = "",
    var EndDate: String = "",
    var IsComplete: Boolean = false,
    var ListLocation: List<String> = ArrayList(),
    var Pagination: PaginationRequest = PaginationRequest()
)
