package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

// Request para Paginación y filtro
data class FindSubjectGradeRequest(
    var IdSubjectGrade: String = "",
    var AlumnId: String = "",
    var AcademicChargeId: String = "",
    var TeacherTeachesId: String? = null,
    var SubjectGrade: Float = 0.0f,
    var SubjectGradeChar: String? = null,
    var Unity: Int = 0,
    var IsExtraordinary: Boolean? = null,
    var Pagination: PaginationRequest = PaginationRequest()
)
