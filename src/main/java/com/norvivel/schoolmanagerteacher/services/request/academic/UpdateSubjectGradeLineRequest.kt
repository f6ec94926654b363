package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * Used as the element type of ListSubjectGradeLine; numeric fields default to 0F when unset.
 */
data class UpdateSubjectGradeLineRequest(
    var IdEvaluationCriteria: String = "",
    var Value: Float = 0F,
    var SubjectGradeReal: Float = 0F,
    var SubjectGradeRealBeforeRound: Float = 0F,
)
