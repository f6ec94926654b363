package com.norvivel.schoolmanagerteacher.services.response.diary

class EmployeeWorkScheduleLocationResponse {
    var IdEmployeeWorkScheduleLocation: String = ""
    var EmployeeWorkScheduleId: String = ""
    var Name: String = ""
    var DescriptionAddress: String = ""
    /**
     * Coordinates are strings; parse them before numeric use.
     */
    var Latitude: String = ""
    var Longitude: String = ""
}
