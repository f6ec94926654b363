package com.norvivel.schoolmanagerteacher.services.response.diary

import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherTeachesResponse

class EmployeeWorkScheduleLineResponse {
    var IdEmployeeWorkScheduleLine: String = ""
    var EmployeeWorkScheduleId: String = ""
    var TeacherTeachesId: String = ""
    /**
     * Stays null when not sent; no default day is assumed.
     */
    var DayOfWeek: Int? = null
    var Color: String = ""
    var Title: String = ""
    var Start: String = ""
    var End: String = ""
    var CheckAssistance: Boolean = false
    var CheckExit: Boolean = false

    var AutumaticCheckOut: Boolean = false

    /**
     * Nullable, yet initialised to empty strings, so callers must check for both null and empty.
     */
    var IdCampus: String? = ""
    var TimeZone: String? = ""
    /**
     * Null unless the line carries its TeacherTeaches object.
     */
    var TeacherTeaches: TeacherTeachesResponse? = null
}
