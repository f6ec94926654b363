package com.norvivel.schoolmanagerteacher.services.response.academic

class WeighingLineResponse {
    var EvaluationCriteria: EvaluationCriteriaResponse? = null
    /**
     * Starts at 0f until assigned, so an unset line weighs nothing.
     */
    var Percentage = 0f
    var EvaluationCriteriaId = ""
    var WeighingId = ""
}
