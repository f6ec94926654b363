/*
 * Carries an evaluation criteria id, paging settings and a nullable active flag that defaults to
 * null, so it can be left unset rather than true or false.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindEvaluationCriteriaRequest (
    var idEvaluationCriteria: String = "",
    var pagination: PaginationRequest = PaginationRequest(),
    var active: Boolean? = null,
){}
