/*
 * Pairs an employee id and a date string with pagination settings in one mutable request; nothing
 * here checks the date's format.
 */
package com.norvivel.schoolmanagerteacher.services.request.schedule

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindWorkScheduleRequest(
    var idEmployee: String = "",
    var date: String = "",
    var pagination: PaginationRequest = PaginationRequest()
)
