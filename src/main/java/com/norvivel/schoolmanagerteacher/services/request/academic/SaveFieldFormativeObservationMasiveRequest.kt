/*
 * Request body that applies one observation text for a formative field and capture number to every
 * id in listIdAlumn.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class SaveFieldFormativeObservationMasiveRequest(
    var observations: String = "",
    var fieldsFormativeId: String = "",
    var captureNumber: Int = 0,
    var teacherTeachesId: String = "",
    var academicSettingId: String = "",
    var listIdAlumn: MutableList<String> = mutableListOf(),
)
