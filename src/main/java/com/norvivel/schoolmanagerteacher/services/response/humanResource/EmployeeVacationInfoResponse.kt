/*
 * Serializable summary of one employee's vacation balance: day counts, customization flags, an
 * optional vacation, additional-day entries and the period covered.
 */
package com.norvivel.schoolmanagerteacher.services.response.humanResource

import kotlinx.serialization.Serializable

@Serializable
class EmployeeVacationInfoResponse {
    var availableDays: Int = 0
    var customizedAdditionalDays: Boolean = false
    var customizedVacations: Boolean = false
    var daysInAdvance: Int = 0
    var daysRequested: Int = 0
    var daysTaken: Int = 0
    var requestsPending: Int = 0
    var scheduledDays: Int = 0
    var totalDays: Int = 0
    /**
     * Null when no vacation is attached, so readers must check it before use.
     */
    var vacation: VacationResponse? = null
    var vacationAdditionalDays: Int = 0
    var vacationDays: Int = 0
    var vacationId: String? = null
    /**
     * A Float, so service time can be fractional, such as 2.5 years.
     */
    var yearsOfService: Float = 0f
    var idEmployee: String = ""
    /**
     * Starts as an empty mutable list, so entries can be appended without a null check.
     */
    var listVacationAdditionalDays: MutableList<VacationAdditionalDaysResponse> = arrayListOf()
    var startPeriod: String = ""
    var endPeriod: String = ""
}
