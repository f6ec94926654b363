package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.baseCore.AuditRequest

/**
 * Only SubjectGradeChar is nullable and defaults to null; audit members come from AuditRequest.
 */
data class UpdateSubjectGradeRequest(
    var IdSubjectGrade: String = "",
    var SubjectGrade: Float = 0F,
    var SubjectGradeChar: String? = null,
    var Unity: Int = 0,

) : AuditRequest()
