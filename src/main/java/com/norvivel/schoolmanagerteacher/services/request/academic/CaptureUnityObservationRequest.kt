package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * Observation may be null, Unity defaults to 0, and the ids default to empty strings.
 */
class CaptureUnityObservationRequest{
    var Observation : String? = null
    var Unity : Int = 0
    var IdTeacherTeaches : String = ""
    var IdAcademicCharge : String = ""
    var IdAlumn : String = ""
}
