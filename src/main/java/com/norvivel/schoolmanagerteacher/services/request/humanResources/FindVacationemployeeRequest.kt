/*
 * Bundles an employee id with pagination settings in one mutable request object; defaults allow
 * construction with no arguments.
 */
package com.norvivel.schoolmanagerteacher.services.request.humanResources

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindVacationemployeeRequest(
    var idEmployee: String = "",
    var pagination: PaginationRequest = PaginationRequest()
)
