/*
 * Bundles optional filter fields with pagination; every field has a default, so it can be built
 * with no arguments.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindAdditionalFieldRequest(
    var idAdditionalField: String = "",
    var isDefault: Boolean? = null,
    var listAdditionalFieldAppliesTo: MutableList<String> = mutableListOf(),

    var pagination: PaginationRequest = PaginationRequest()
)
