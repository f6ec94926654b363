/*
 * Links one evaluation criterion to a weighing with its percentage share.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class WeighingLineResponse {
    var evaluationCriteria: EvaluationCriteriaResponse? = null
    var percentage = 0f
    var evaluationCriteriaId = ""
    var weighingId = ""
}
