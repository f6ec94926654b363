package com.norvivel.schoolmanagerteacher.services.request.academic

class CreateAssistanceEmployeeRequest {
    /**
     * Ids start as null, while Date and TimeZone start as empty strings.
     */
    var EmployeeId: String? = null
    var StatusAssistanceId: String? = null
    var TeacherId: String? = null
    var CampusId: String? = null
    var ClassRoomId: String? = null
    var EmployeeWorkScheduleLineId: String? = null
    var AutomaticOut: Boolean = false
    var TeacherTeachesId: String? = null
    var Date:String = ""
    var TimeZone:String = ""
}
