package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * Each instance gets its own new PaginationRequest by default unless one is passed in.
 */
data class FindAcademicChargeRequest(
    var IdAcademicCharge: String = "",
    var AlumnId: String = "",
    var TeacherTeachesId: String = "",
    var IdStudyProgram: String = "",
    var Pagination: PaginationRequest = PaginationRequest(),
)
