/*
 * Carries the filters for a web support-ticket search: the mobile request's fields without its
 * hide and skipFilterUser flags, plus agent and teacher id lists.
 */
package com.norvivel.schoolmanagerteacher.services.request.sla

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * Every property has a default, so callers can set only the fields they need.
 */
data class FindWebSupportTicketRequest(
    var creationDateStart: String="",
    var creationDateFinal: String="",
    var listIdAgent: List<String> = arrayListOf(),
    var listIdTeacher: List<String> = arrayListOf(),
    var listIdStatusSupportTicket: List<String> = arrayListOf(),
    var pagination: PaginationRequest= PaginationRequest(),
    var idSupportTicket: String = "",
    var idEmployee: String = ""
)
