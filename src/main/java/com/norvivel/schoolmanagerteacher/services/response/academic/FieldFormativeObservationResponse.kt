/*
 * Holds an observation with id strings and optional nested formative-field and teacher-teaches
 * objects; the objects default to null, the strings to empty, captureNumber to zero.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

data class FieldFormativeObservationResponse(
    var idFieldFormativeObservation: String = "",
    var observations: String = "",
    var fieldsFormativeId: String = "",
    var fieldsFormative: FieldsFormativeResponse? = null,
    var captureNumber: Int = 0,
    var teacherTeachesId: String = "",
    var teacherTeaches: TeacherTeachesResponse? = null,
    var alumnId: String ="",
    var academicSettingId: String ="",
)
