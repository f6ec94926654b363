/*
 * Mutable summary of one employee's vacation period: day counts, years of service, customization
 * flags, approval details and the requests held in listVacationEmployee.
 */
package com.norvivel.schoolmanagerteacher.services.response.humanResource

class VacationEmployeeResponse {
    var startPeriod: String = ""
    var endPeriod: String = ""
    var totalDays: Int = 0
    var daysRequested: Int = 0
    var daysInAdvance: Int = 0
    var daysTaken: Int = 0
    var availableDays: Int = 0
    var yearsOfService: Float = 0f
    var scheduledDays: Int = 0
    /**
     * Like supportTicketId, this is nullable yet defaults to an empty string, so readers may meet
     * either null or empty.
     */
    var vacationId: String? = ""
    var vacationDays: Int = 0
    var vacationAdditionalDays: Int = 0
    var customizedVacations: Boolean = false
    var customizedAdditionalDays: Boolean = false
    var listVacationEmployee: MutableList<VacationRequestResponse> = mutableListOf()
    var status: String = ""
    var authorizeAvatarUrl: String = ""
    var authorizeName: String = ""
    var supportTicketId: String? = ""
    var observation: String = ""
    var modificationDate: String = ""
}
