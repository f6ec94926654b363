package com.norvivel.schoolmanagerteacher.services.request

/**
 * Values are strings; defaults are page 1, 40 items and no relations.
 */
class PaginationRequest(
    var CurrentPage: String = "1",
    var PerPager: String = "40",
    var IncludesRelations: List<String> = ArrayList()
)
