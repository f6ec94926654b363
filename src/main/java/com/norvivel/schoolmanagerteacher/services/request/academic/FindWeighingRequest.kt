/*
 * Carries a weighing id plus pagination, each defaulted so the request can be built empty.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindWeighingRequest(
    var idWeighing: String = "",
    var pagination: PaginationRequest = PaginationRequest()
)
