/*
 * Holds an alumn's login profile as plain text fields, each defaulting to an empty string.
 */
package com.norvivel.schoolmanagerteacher.services.response.alumn

class AlumnLoginResponse {
    var idAlumn: String = ""
    var code: String = ""
    var lastName: String = ""
    var motherLastName: String = ""
    var name: String = ""
    var phoneCel: String = ""
    var email: String = ""
    /**
     * The date stays unparsed text, so callers must parse it.
     */
    var birdDate: String = ""
    var schoolGrade: String = ""
    var academicDegree = ""
}
