package com.norvivel.schoolmanagerteacher.services.request.comunication.categoryPost

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * System and Active default to null, while Id and Pagination get non-null defaults.
 */
data class FindCategoryPostRequest(
    var Id: String = "",
    var System: Boolean? = null,
    var Active: Boolean? = null,
    var Pagination: PaginationRequest = PaginationRequest()
)
