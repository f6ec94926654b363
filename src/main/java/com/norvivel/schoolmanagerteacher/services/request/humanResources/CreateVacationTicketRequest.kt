/*
 * Carries start and finish dates, as strings, for creating a vacation ticket.
 */
package com.norvivel.schoolmanagerteacher.services.request.humanResources

data class CreateVacationTicketRequest(
    var startDate: String = "",
    var finishDate: String = "",
) {

}
