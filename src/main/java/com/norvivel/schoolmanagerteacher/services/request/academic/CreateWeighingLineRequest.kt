/*
 * Carries an evaluation criteria id and a percentage, defaulting to an empty string and 0f.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class CreateWeighingLineRequest(
    var idEvaluationCriteria: String = "",
    var percentage: Float = 0f,
)
