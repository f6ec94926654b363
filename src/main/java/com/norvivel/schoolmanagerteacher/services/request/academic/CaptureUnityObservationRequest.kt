/*
 * Mutable holder for one alumn's nullable unity observation; unity defaults to 0 and every id
 * defaults to empty.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

class CaptureUnityObservationRequest{
    var observation : String? = null
    var unity : Int = 0
    var idTeacherTeaches : String = ""
    var idAcademicCharge : String = ""
    var idAlumn : String = ""
}
