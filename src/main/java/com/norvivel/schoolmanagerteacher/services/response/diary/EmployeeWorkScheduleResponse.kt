/*
 * Gathers an employee's work schedule for a period: its slots, locations, non-working days and
 * notifications. Each list defaults to empty, so iterating needs no null check.
 */
package com.norvivel.schoolmanagerteacher.services.response.diary

import com.norvivel.schoolmanagerteacher.services.request.humanResources.CalendarEventsResponse
import java.util.ArrayList

class EmployeeWorkScheduleResponse {
    var idEmployeeWorkSchedule: String = ""
    var employeeId: String = ""
    var name: String = ""
    var startPeriod: String = ""
    var endPeriod: String = ""
    var hoursPerWeek: String = ""
    var enableAutomaticCheckOut: Boolean = false
    /**
     * Nullable but defaults to empty, so both null and empty mean no zone was given.
     */
    var timeZone: String? = ""
    var listNonworkingDays: List<NonworkingDayResponse> = ArrayList()
    var listEmployeeWorkScheduleLine: List<EmployeeWorkScheduleLineResponse> = ArrayList()
    var listEmployeeWorkScheduleLocation: List<EmployeeWorkScheduleLocationResponse> = ArrayList()
    var listNotification: List<CalendarEventsResponse> = ArrayList()
}
