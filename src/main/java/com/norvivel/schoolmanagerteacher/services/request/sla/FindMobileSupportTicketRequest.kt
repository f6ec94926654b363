/*
 * Holds the filters for a mobile support-ticket search; every property has a default, so a
 * no-argument instance can be built and then filled in.
 */
package com.norvivel.schoolmanagerteacher.services.request.sla

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * As a data class, equals, hashCode and copy cover all eight properties.
 */
data class FindMobileSupportTicketRequest(
    var creationDateStart: String="",
    var creationDateFinal: String="",
    var listIdStatusSupportTicket: List<String> = arrayListOf(),
    var pagination: PaginationRequest= PaginationRequest(),
    var idSupportTicket: String = "",
    var idEmployee: String = "",
    var hide: Boolean = false,
    var skipFilterUser: Boolean = false
)
