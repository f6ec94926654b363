/*
 * Filters one alumn's assistance for a teacherTeaches between start and finish date strings, paged
 * by a default PaginationRequest.
 */
package com.norvivel.schoolmanagerteacher.services.request.assistance.alumn

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindAssistanceDetailRequest(
    var alumnId: String = "",
    var teacherTeachesId: String = "",
    var startDate: String = "",
    var finishDate: String = "",
    var pagination: PaginationRequest = PaginationRequest()
)
