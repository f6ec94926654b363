/*
 * Plain mutable holder for an employee assistance request, filled in field by field after
 * construction.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * A plain class, not a data class, so it has no generated equality or copy.
 */
class CreateAssistanceEmployeeRequest {
    /**
     * The id fields default to null, so an id that is never set stays null, not empty.
     */
    var employeeId: String? = null
    var statusAssistanceId: String? = null
    var teacherId: String? = null
    var campusId: String? = null
    var classRoomId: String? = null
    var employeeWorkScheduleLineId: String? = null
    var automaticOut: Boolean = false
    var teacherTeachesId: String? = null
    /**
     * date and timeZone default to empty strings instead of null.
     */
    var date:String = ""
    var timeZone:String = ""
}
