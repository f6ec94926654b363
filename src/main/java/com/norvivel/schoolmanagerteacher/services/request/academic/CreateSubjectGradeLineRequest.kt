package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * Three float grade values plus a criteria id, all defaulting to zero or empty.
 */
data class CreateSubjectGradeLineRequest(
        var value: Float = 0f,
        var subjectGradeReal: Float = 0f,
        var subjectGradeRealBeforeRound: Float = 0f, // Calificación real sin aplicar redondeo
        var idEvaluationCriteria: String = ""
)
