/*
 * Pairs a read-only relation type and id, both required, with mutable pagination settings.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindAdditionalFieldsValueRequest(
    val typeRelation: String,
    val relationId: String,
    var pagination: PaginationRequest = PaginationRequest()
)
