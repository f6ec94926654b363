/*
 * Groups a date range's calendar events into three CalendarEventsResponse lists, which have no
 * defaults and so must always be passed.
 */
package com.norvivel.schoolmanagerteacher.services.request.humanResources

data class CalendarListEventsResponse(
    var startDate: String = "",
    var endDate: String = "",
    var listVacations: List<CalendarEventsResponse>,
    var listVacationRequest: List<CalendarEventsResponse>,
    var listNonWorkingDays: List<CalendarEventsResponse>
){

}
