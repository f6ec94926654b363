package com.norvivel.schoolmanagerteacher.services.request.sla

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * Unlike the mobile request, this adds agent and teacher ID lists and has no Hide or
 * SkipFilterUser flags.
 */
data class FindWebSupportTicketRequest(
    var CreationDateStart: String="",
    var CreationDateFinal: String="",
    var ListIdAgent: List<String> = arrayListOf(),
    var ListIdTeacher: List<String> = arrayListOf(),
    var ListIdStatusSupportTicket: List<String> = arrayListOf(),
    var Pagination: PaginationRequest= PaginationRequest(),
    var IdSupportTicket: String = "",
    var IdEmployee: String = ""
)
