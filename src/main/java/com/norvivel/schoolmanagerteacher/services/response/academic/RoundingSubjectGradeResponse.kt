/*
 * Carries a subject grade together with a flag saying whether rounding applies.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

data class RoundingSubjectGradeResponse(
    var subjectGrade: Float = 0f,
    var applyRounding: Boolean = false,
)
