package com.norvivel.schoolmanagerteacher.services.request.assistance.alumn

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * Dates are plain strings with no format checked here. Pagination defaults to a fresh
 * PaginationRequest.
 */
data class FindAssistanceDetailRequest(
    var AlumnId: String = "",
    var TeacherTeachesId: String = "",
    var StartDate: String = "",
    var FinishDate: String = "",
    var Pagination: PaginationRequest = PaginationRequest()
)
