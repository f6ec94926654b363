package com.norvivel.schoolmanagerteacher.services.request.sla

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * All fields default to empty or false, so a no-argument instance is valid; equality compares
 * every field.
 */
data class FindMobileSupportTicketRequest(
    var CreationDateStart: String="",
    var CreationDateFinal: String="",
    var ListIdStatusSupportTicket: List<String> = arrayListOf(),
    var Pagination: PaginationRequest= PaginationRequest(),
    var IdSupportTicket: String = "",
    var IdEmployee: String = "",
    var Hide: Boolean = false,
    var SkipFilterUser: Boolean = false
)
