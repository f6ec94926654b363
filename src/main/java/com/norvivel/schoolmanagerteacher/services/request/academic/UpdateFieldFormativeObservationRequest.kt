/*
 * Mutable request carrying updated observation text with its field, capture number and linked
 * identifiers, all defaulting to empty or zero.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class UpdateFieldFormativeObservationRequest(
    var idFieldFormativeObservation: String = "",
    var observations: String = "",
    var fieldsFormativeId: String = "",
    var captureNumber: Int = 0,
    var teacherTeachesId: String = "",
    var alumnId: String = "",
    var academicSettingId: String = "",
)
