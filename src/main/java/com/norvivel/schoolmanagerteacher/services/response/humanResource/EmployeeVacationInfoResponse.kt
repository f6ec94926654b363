package com.norvivel.schoolmanagerteacher.services.response.humanResource

class EmployeeVacationInfoResponse {
    var AvailableDays: Int = 0
    var CustomizedAdditionalDays: Boolean = false
    var CustomizedVacations: Boolean = false
    var DaysInAdvance: Int = 0
    var DaysRequested: Int = 0
    var DaysTaken: Int = 0
    var RequestsPending: Int = 0
    var ScheduledDays: Int = 0
    var TotalDays: Int = 0
    /**
     * Vacation and VacationId are the only nullable fields in this class, so check them before
     * use.
     */
    var Vacation: VacationResponse? = null
    var VacationAdditionalDays: Int = 0
    var VacationDays: Int = 0
    var VacationId: String? = null
    /**
     * YearsOfService is a Float, so it can hold fractional years.
     */
    var YearsOfService: Float = 0f
    var IdEmployee: String = ""
    var ListVacationAdditionalDays: MutableList<VacationAdditionalDaysResponse> = arrayListOf()
    var StartPeriod: String = ""
    var EndPeriod: String = ""
}
