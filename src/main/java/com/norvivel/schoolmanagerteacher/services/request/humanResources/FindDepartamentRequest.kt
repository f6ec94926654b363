/*
 * Wraps pagination for department lookups, defaulting to a newly constructed PaginationRequest.
 */
package com.norvivel.schoolmanagerteacher.services.request.humanResources

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindDepartamentRequest(
    var pagination: PaginationRequest = PaginationRequest()
) {

}
