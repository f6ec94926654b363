/*
 * Holds one observation captured for an alumn in a given unity number; the observation text is
 * nullable while ids default to empty.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class CaptureObservationUnityResponse {
    var idCaptureObservationUnity: String = ""
    var idAlumn: String = ""
    var observation: String? = null
    var unity: Int = 0
    var idTeacherTeaches: String = ""
    var idAcademicCharge: String = ""
}
