package com.norvivel.schoolmanagerteacher.services.response.academic

/**
 * Each id string sits beside its nullable nested object, which stays null unless set;
 * CaptureNumber defaults to 0.
 */
data class FieldFormativeObservationResponse(
    var IdFieldFormativeObservation: String = "",
    var Observations: String = "",
    var FieldsFormativeId: String = "",
    var FieldsFormative: FieldsFormativeResponse? = null,
    var CaptureNumber: Int = 0,
    var TeacherTeachesId: String = "",
    var TeacherTeaches: TeacherTeachesResponse? = null,
    var AlumnId: String ="",
    var AcademicSettingId: String ="",
)
