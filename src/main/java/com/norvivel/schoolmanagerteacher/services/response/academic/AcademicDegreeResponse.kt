package com.norvivel.schoolmanagerteacher.services.response.academic

/**
 * All three fields are non-null text and start out empty.
 */
class AcademicDegreeResponse {
    var IdAcademicDegree: String = ""
    var Description: String = ""
    var Name: String = ""
}
