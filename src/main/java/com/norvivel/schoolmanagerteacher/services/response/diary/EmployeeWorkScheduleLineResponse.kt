/*
 * One slot of an employee work schedule: a weekday, start and end strings, check options and an
 * optional teaching assignment.
 */
package com.norvivel.schoolmanagerteacher.services.response.diary

import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherTeachesResponse

class EmployeeWorkScheduleLineResponse {
    var idEmployeeWorkScheduleLine: String = ""
    var employeeWorkScheduleId: String = ""
    var teacherTeachesId: String = ""
    var dayOfWeek: Int? = null
    var color: String = ""
    var title: String = ""
    var start: String = ""
    var end: String = ""
    var checkAssistance: Boolean = false
    var checkExit: Boolean = false

    var autumaticCheckOut: Boolean = false

    /**
     * These two default to empty but accept null, so readers must treat both null and empty as
     * unset.
     */
    var idCampus: String? = ""
    var timeZone: String? = ""
    var teacherTeaches: TeacherTeachesResponse? = null
}
