/*
 * Asks for an employee's calendar events between two string dates, each field defaulting to empty.
 */
package com.norvivel.schoolmanagerteacher.services.request.humanResources

data class FindCalendarEventsRequest(
    var idEmployee: String = "",
    var startDate: String = "",
    var endDate: String = ""
) {

}
