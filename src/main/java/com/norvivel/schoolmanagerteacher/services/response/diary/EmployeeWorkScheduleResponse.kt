package com.norvivel.schoolmanagerteacher.services.response.diary

import com.norvivel.schoolmanagerteacher.services.request.humanResources.CalendarEventsResponse
import java.util.ArrayList

class EmployeeWorkScheduleResponse {
    var IdEmployeeWorkSchedule: String = ""
    var EmployeeId: String = ""
    var Name: String = ""
    var StartPeriod: String = ""
    var EndPeriod: String = ""
    var HoursPerWeek: String = ""
    var EnableAutomaticCheckOut: Boolean = false
    /**
     * Nullable like the per-line TimeZone, but starts as an empty string.
     */
    var TimeZone: String? = ""
    /**
     * All four lists start empty, so a schedule without days off, lines, locations or
     * notifications reads as empty rather than null.
     */
    var ListNonworkingDays: List<NonworkingDayResponse> = ArrayList()
    var ListEmployeeWorkScheduleLine: List<EmployeeWorkScheduleLineResponse> = ArrayList()
    var ListEmployeeWorkScheduleLocation: List<EmployeeWorkScheduleLocationResponse> = ArrayList()
    var ListNotification: List<CalendarEventsResponse> = ArrayList()
}
