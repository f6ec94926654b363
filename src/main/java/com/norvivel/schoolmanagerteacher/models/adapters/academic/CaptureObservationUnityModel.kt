/*
 * Mutable observation for one alumn and unity, with the observation text nullable.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.academic

/**
 * Plain class, so equality compares references rather than field values.
 */
class CaptureObservationUnityModel(
    var idCaptureObservationUnity: String = "",
    var idAlumn: String = "",
    var idTeacherTeaches: String = "",
    var idAcademicCharge: String = "",
    var unity: Int = 0,
    var observation: String? = null
)
