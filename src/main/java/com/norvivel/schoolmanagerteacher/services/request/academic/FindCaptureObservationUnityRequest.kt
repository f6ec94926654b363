package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * Plain class, not data: no generated equals, hashCode, copy or toString.
 */
class FindCaptureObservationUnityRequest {
    var IdAlumn: String = ""
    var IdTeacherTeaches: String = ""
    var IdAcademicCharge: String = ""
    var Unity: Int = 0
}
