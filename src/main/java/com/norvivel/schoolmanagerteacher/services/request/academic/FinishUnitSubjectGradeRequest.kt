package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * The dates are plain nullable strings defaulting to null; no format is enforced.
 */
data class FinishUnitSubjectGradeRequest(
    var IdTeacherTeaches: String = "",
    var UnitRequest: Int = 0,
    var StartDate: String? = null,
    var EndDate: String? = null
)
