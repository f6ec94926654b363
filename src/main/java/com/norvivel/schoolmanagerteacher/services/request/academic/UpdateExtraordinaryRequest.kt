package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.baseCore.AuditRequest

/**
 * Generated equals and hashCode compare only these four properties, not anything inherited from
 * AuditRequest.
 */
data class UpdateExtraordinaryRequest(
    var IdSubjectGrade: String = "",
    var SubjectGrade: Float = 0F,
    var Date: String = "",
    var IsAproved: Boolean =  false
): AuditRequest()
