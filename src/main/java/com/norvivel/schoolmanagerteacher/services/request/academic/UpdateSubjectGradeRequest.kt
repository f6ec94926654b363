/*
 * Subject grade update with numeric and optional character forms per unity; data-class equality
 * ignores inherited AuditRequest state.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.baseCore.AuditRequest

data class UpdateSubjectGradeRequest(
    var idSubjectGrade: String = "",
    var subjectGrade: Float = 0F,
    var subjectGradeChar: String? = null,
    var unity: Int = 0,

) : AuditRequest()
