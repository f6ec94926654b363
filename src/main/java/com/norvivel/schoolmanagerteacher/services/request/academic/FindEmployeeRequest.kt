/*
 * Pairs an employee id with paging settings; every field has a default value.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindEmployeeRequest (
    var idEmployee: String = "",
    var pagination: PaginationRequest = PaginationRequest()
){}
