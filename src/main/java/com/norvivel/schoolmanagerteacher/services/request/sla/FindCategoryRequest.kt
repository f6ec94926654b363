/*
 * Search criteria for categories by id or name, with paging.
 */
package com.norvivel.schoolmanagerteacher.services.request.sla

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.response.baseCore.AuditBaseCoreResponse

/**
 * Being a data class, equals, hashCode and copy cover only its three constructor fields, not those
 * of AuditBaseCoreResponse.
 */
data class FindCategoryRequest (
    var idCategory: String = "",
    var categoryName: String = "",
    var pagination:PaginationRequest= PaginationRequest()
):AuditBaseCoreResponse()
