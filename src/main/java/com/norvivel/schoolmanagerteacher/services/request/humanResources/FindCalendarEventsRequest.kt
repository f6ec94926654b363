package com.norvivel.schoolmanagerteacher.services.request.humanResources

/**
 * The employee id and date range all default to empty strings.
 */
data class FindCalendarEventsRequest(
    var IdEmployee: String = "",
    var StartDate: String = "",
    var EndDate: String = ""
) {

}
