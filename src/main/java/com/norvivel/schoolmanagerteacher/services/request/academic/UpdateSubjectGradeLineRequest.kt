/*
 * Grade line for one evaluation criterion: its value and the real subject grade, also kept before
 * rounding.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class UpdateSubjectGradeLineRequest(
    var idEvaluationCriteria: String = "",
    var value: Float = 0F,
    var subjectGradeReal: Float = 0F,
    var subjectGradeRealBeforeRound: Float = 0F,
)
