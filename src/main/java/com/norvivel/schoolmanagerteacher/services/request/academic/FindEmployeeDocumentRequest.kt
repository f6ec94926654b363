/*
 * Holds an employee id and paging settings as a mutable data class with default values.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindEmployeeDocumentRequest (
    var idEmployee: String = "",
    var pagination: PaginationRequest = PaginationRequest()
){}
