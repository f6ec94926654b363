/*
 * Carries the idTeacherTeaches, a unit number defaulting to 0, and start and end dates kept as
 * strings.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class FinishUnitSubjectGradeRequest(
    var idTeacherTeaches: String = "",
    var unitRequest: Int = 0,
    var startDate: String? = null,
    var endDate: String? = null
)
