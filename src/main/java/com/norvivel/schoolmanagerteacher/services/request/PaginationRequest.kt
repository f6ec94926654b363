/*
 * Mutable paging fields, kept as strings, default to currentPage 1, perPager 40, no
 * includesRelations.
 */
package com.norvivel.schoolmanagerteacher.services.request

class PaginationRequest(
    var currentPage: String? = "1",
    var perPager: String? = "40",
    var includesRelations: List<String>? = ArrayList()
)
