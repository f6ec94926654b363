/*
 * Carries the fields for creating an employee assistance entry; four ids may be null, and the rest
 * default to empty strings.
 */
package com.norvivel.schoolmanagerteacher.services.request.assistance.employee

data class CreateAssistanceRequest (
    var campusId: String? = null,
    var employeeId: String = "",
    var statusAssistanceId: String = "",
    var teacherId: String? = null,
    var classRoomId: String? = null,
    var teacherTeachesId: String? = null,
    var date: String = ""
)
