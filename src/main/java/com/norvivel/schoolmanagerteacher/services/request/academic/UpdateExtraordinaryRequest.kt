/*
 * Request body updating one subject grade by idSubjectGrade with a score, date string and approval
 * flag, plus inherited AuditRequest state.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.baseCore.AuditRequest

data class UpdateExtraordinaryRequest(
    var idSubjectGrade: String = "",
    var subjectGrade: Float = 0F,
    var date: String = "",
    var isAproved: Boolean =  false
): AuditRequest()
