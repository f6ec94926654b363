package com.norvivel.schoolmanagerteacher.services.request.humanResources

/**
 * The three lists have no defaults, so callers must always supply them.
 */
data class CalendarListEventsResponse(
    var StartDate: String = "",
    var EndDate: String = "",
    var ListVacations: List<CalendarEventsResponse>,
    var ListVacationRequest: List<CalendarEventsResponse>,
    var ListNonWorkingDays: List<CalendarEventsResponse>
){

}
