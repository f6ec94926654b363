/*
 * Queries categories by one reference id with paging; both fields have defaults, so no-argument
 * construction works.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication.categoryPost

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindCategoryReceiveRequest(
    var idReference: String = "",
    var pagination: PaginationRequest = PaginationRequest()
)
