package com.norvivel.schoolmanagerteacher.services.response.humanResource

class VacationEmployeeResponse {
    var StartPeriod: String = ""
    var EndPeriod: String = ""
    var TotalDays: Int = 0
    var DaysRequested: Int = 0
    var DaysInAdvance: Int = 0
    var DaysTaken: Int = 0
    var AvailableDays: Int = 0
    /**
     * A Float, unlike the whole-day Int counts, so fractional years are kept.
     */
    var YearsOfService: Float = 0f
    var ScheduledDays: Int = 0
    /**
     * Nullable yet defaulting to empty; callers must check both null and empty.
     */
    var VacationId: String? = ""
    var VacationDays: Int = 0
    var VacationAdditionalDays: Int = 0
    var CustomizedVacations: Boolean = false
    var CustomizedAdditionalDays: Boolean = false
    /**
     * Non-null and empty by default, so iterating needs no null check.
     */
    var ListVacationEmployee: MutableList<VacationRequestResponse> = mutableListOf()
    var Status: String = ""
    var AuthorizeAvatarUrl: String = ""
    var AuthorizeName: String = ""
    var SupportTicketId: String? = ""
    var Observation: String = ""
    var ModificationDate: String = ""
}
