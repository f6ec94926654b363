package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * Holds one Observations string alongside a list of ids; defaults are empty or zero.
 */
data class SaveFieldFormativeObservationMasiveRequest(
    var Observations: String = "",
    var FieldsFormativeId: String = "",
    var CaptureNumber: Int = 0,
    var TeacherTeachesId: String = "",
    var AcademicSettingId: String = "",
    var ListIdAlumn: MutableList<String> = mutableListOf(),
)
