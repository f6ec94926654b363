/*
 * Mutable holder of three string ids and an integer unity; being a plain class, it lacks
 * data-class equals and copy.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

class FindCaptureObservationUnityRequest {
    var idAlumn: String = ""
    var idTeacherTeaches: String = ""
    var idAcademicCharge: String = ""
    var unity: Int = 0
}
