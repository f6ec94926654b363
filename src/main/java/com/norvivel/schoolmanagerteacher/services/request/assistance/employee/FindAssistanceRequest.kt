/*
 * Holds search criteria for employee assistance: an employee id and date, both empty by default,
 * plus a default pagination.
 */
package com.norvivel.schoolmanagerteacher.services.request.assistance.employee

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindAssistanceRequest (
    var idEmployee: String = "",
    var date: String = "",
    var pagination: PaginationRequest = PaginationRequest()
)
