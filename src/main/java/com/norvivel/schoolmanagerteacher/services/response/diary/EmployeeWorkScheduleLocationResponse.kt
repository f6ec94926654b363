/*
 * One named place tied to a work schedule by employeeWorkScheduleId, with its address and
 * coordinates kept as strings.
 */
package com.norvivel.schoolmanagerteacher.services.response.diary

class EmployeeWorkScheduleLocationResponse {
    var idEmployeeWorkScheduleLocation: String = ""
    var employeeWorkScheduleId: String = ""
    var name: String = ""
    var descriptionAddress: String = ""
    var latitude: String = ""
    var longitude: String = ""
}
