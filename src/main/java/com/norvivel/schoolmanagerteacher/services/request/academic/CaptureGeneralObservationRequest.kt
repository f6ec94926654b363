package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * Only Observation may be null, and each id defaults to an empty string.
 */
class CaptureGeneralObservationRequest {
    var Observation : String? = null
    var IdTeacherTeaches : String = ""
    var IdStudyProgram : String =""
    var IdSchoolSubject : String = ""
    var IdAlumn : String =""
}
