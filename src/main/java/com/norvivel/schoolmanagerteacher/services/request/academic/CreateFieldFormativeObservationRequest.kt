/*
 * Request body for one formative field observation of an alumn, with every field defaulted to
 * empty or zero.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class CreateFieldFormativeObservationRequest(
        var observations: String = "",
        var fieldsFormativeId: String = "",
        var captureNumber: Int = 0,
        var teacherTeachesId: String = "",
        var alumnId: String = "",
        var academicSettingId: String = ""
)
