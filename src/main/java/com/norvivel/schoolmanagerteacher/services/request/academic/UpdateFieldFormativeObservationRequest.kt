package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * Every field has a default, so an instance can be built empty and filled in later.
 */
data class UpdateFieldFormativeObservationRequest(
    var IdFieldFormativeObservation: String = "",
    var Observations: String = "",
    var FieldsFormativeId: String = "",
    var CaptureNumber: Int = 0,
    var TeacherTeachesId: String = "",
    var AlumnId: String = "",
    var AcademicSettingId: String = "",
)
