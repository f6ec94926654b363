/*
 * Filters a category-post lookup by id and by nullable system and active flags, with paging
 * settings.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication.categoryPost

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindCategoryPostRequest(
    var id: String = "",
    var system: Boolean? = null,
    var active: Boolean? = null,
    var pagination: PaginationRequest = PaginationRequest()
)
