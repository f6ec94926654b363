package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * Active defaults to null, a third state apart from true and false.
 */
data class FindEvaluationCriteriaRequest (
    var IdEvaluationCriteria: String = "",
    var Pagination: PaginationRequest = PaginationRequest(),
    var Active: Boolean? = null,
){}
