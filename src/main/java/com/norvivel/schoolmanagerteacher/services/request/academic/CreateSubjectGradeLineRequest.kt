package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * The grades are Float, so they hold binary approximations rather than exact decimals.
 */
data class CreateSubjectGradeLineRequest(
        var Value: Float = 0f,
        var SubjectGradeReal: Float = 0f,
        var SubjectGradeRealBeforeRound: Float = 0f, // Calificación real sin aplicar redondeo
        var IdEvaluationCriteria: String = ""
)
