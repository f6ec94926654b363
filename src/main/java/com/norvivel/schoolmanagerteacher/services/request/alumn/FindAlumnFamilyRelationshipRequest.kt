/*
 * Holds a family-relationship id plus pagination; both properties are mutable with defaults.
 */
package com.norvivel.schoolmanagerteacher.services.request.alumn

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindAlumnFamilyRelationshipRequest(
    var idFamilyRelationship: String = "",
    var pagination: PaginationRequest = PaginationRequest(),
)
