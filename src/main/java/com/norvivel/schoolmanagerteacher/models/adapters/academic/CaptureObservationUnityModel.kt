package com.norvivel.schoolmanagerteacher.models.adapters.academic

/**
 * Not a data class, so equality compares references; Observation may be null.
 */
class CaptureObservationUnityModel(
    var IdCaptureObservationUnity: String = "",
    var IdAlumn: String = "",
    var IdTeacherTeaches: String = "",
    var IdAcademicCharge: String = "",
    var Unity: Int = 0,
    var Observation: String? = null
)
