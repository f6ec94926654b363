package com.norvivel.schoolmanagerteacher.services.request.assistance.employee

/**
 * Nullable ids default to null; EmployeeId, StatusAssistanceId and Date default to empty strings.
 */
data class CreateAssistanceRequest (
    var CampusId: String? = null,
    var EmployeeId: String = "",
    var StatusAssistanceId: String = "",
    var TeacherId: String? = null,
    var ClassRoomId: String? = null,
    var TeacherTeachesId: String? = null,
    var Date: String = ""
)
