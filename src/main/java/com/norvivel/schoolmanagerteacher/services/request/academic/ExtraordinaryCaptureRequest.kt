/*
 * Carries a grade for one alumn, academic charge and teacher-teaches id; the date stays an
 * unparsed string.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class ExtraordinaryCaptureRequest(
    var academicChargeId: String = "",
    var alumnId: String = "",
    var teacherTeachesId: String = "",
    var subjectGrade: Float = 0f,
    var date: String = "",
)
