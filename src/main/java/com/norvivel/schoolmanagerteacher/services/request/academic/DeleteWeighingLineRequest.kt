/*
 * Identifies a weighing line by both its evaluation criteria id and its weighing id.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class DeleteWeighingLineRequest(
    var idEvaluationCriteria: String = "",
    var idWeighing: String = "",
)
