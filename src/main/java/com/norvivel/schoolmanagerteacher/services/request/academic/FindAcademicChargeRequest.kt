/*
 * Groups four id filters with pagination settings; the ids default to empty strings, and each
 * instance gets its own new PaginationRequest.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindAcademicChargeRequest(
    var idAcademicCharge: String = "",
    var alumnId: String = "",
    var teacherTeachesId: String = "",
    var idStudyProgram: String = "",
    var pagination: PaginationRequest = PaginationRequest(),
)
