/*
 * Groups start and end dates, a completion flag, locations and pagination for a delivery lookup;
 * every field has a default value.
 */
package com.norvivel.schoolmanagerteacher.services.request.eyra.delivery

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindDeliveryRequest(
    var startDate: String = "",
    var endDate: String = "",
    var isComplete: Boolean = false,
    var listLocation: List<String> = ArrayList(),
    var pagination: PaginationRequest = PaginationRequest()
)
