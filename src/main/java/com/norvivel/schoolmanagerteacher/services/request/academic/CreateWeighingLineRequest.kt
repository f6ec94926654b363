package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * Every field has a default, so this can be built with no arguments.
 */
data class CreateWeighingLineRequest(
    var IdEvaluationCriteria: String = "",
    var Percentage: Float = 0f,
)
