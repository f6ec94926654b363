package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * IsDefault is nullable so it can stay unset, distinct from true or false.
 */
data class FindAdditionalFieldRequest(
    var IdAdditionalField: String = "",
    var IsDefault: Boolean? = null,
    var ListAdditionalFieldAppliesTo: MutableList<String> = mutableListOf(),

    var Pagination: PaginationRequest = PaginationRequest()
)
