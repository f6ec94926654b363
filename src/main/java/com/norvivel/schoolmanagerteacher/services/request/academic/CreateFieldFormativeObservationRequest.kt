package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * CaptureNumber starts at 0 and the ids as empty strings until set.
 */
data class CreateFieldFormativeObservationRequest(
        var Observations: String = "",
        var FieldsFormativeId: String = "",
        var CaptureNumber: Int = 0,
        var TeacherTeachesId: String = "",
        var AlumnId: String = "",
        var AcademicSettingId: String = ""
)
