package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * Both filters default to empty strings; Date is kept as text.
 */
data class FindAssistanceAlumnsRequest(
    var TeacherTeachesId: String = "",
    var Date: String = "",
    var Pagination: PaginationRequest = PaginationRequest()
)
