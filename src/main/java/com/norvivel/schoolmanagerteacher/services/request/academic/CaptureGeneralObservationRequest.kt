/*
 * Mutable holder for one alumn's nullable general observation, keyed by teaching, study program
 * and subject ids.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

class CaptureGeneralObservationRequest {
    var observation : String? = null
    var idTeacherTeaches : String = ""
    var idStudyProgram : String =""
    var idSchoolSubject : String = ""
    var idAlumn : String =""
}
