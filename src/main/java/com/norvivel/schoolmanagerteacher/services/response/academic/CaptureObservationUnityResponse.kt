package com.norvivel.schoolmanagerteacher.services.response.academic

class CaptureObservationUnityResponse {
    var IdCaptureObservationUnity: String = ""
    var IdAlumn: String = ""
    /**
     * Only Observation is nullable; Unity defaults to 0 when not set.
     */
    var Observation: String? = null
    var Unity: Int = 0
    var IdTeacherTeaches: String = ""
    var IdAcademicCharge: String = ""
}
