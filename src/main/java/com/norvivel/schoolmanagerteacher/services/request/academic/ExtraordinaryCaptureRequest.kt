package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * SubjectGrade is a Float and Date a plain String, and neither is range- or format-checked here.
 */
data class ExtraordinaryCaptureRequest(
    var AcademicChargeId: String = "",
    var AlumnId: String = "",
    var TeacherTeachesId: String = "",
    var SubjectGrade: Float = 0f,
    var Date: String = "",
)
