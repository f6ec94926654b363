package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

// Request para Paginación y filtro
data class FindSubjectGradeRequest(
    var idSubjectGrade: String = "",
    var alumnId: String = "",
    var academicChargeId: String = "",
    var teacherTeachesId: String? = null,
    var subjectGrade: Float = 0.0f,
    var subjectGradeChar: String? = null,
    var unity: Int = 0,
    var isExtraordinary: Boolean? = null,
    var pagination: PaginationRequest = PaginationRequest()
)
