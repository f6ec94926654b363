package com.norvivel.schoolmanagerteacher.services.response.academic

/**
 * Every property has a default, so a new instance starts with false, zero and empty strings until
 * it is filled.
 */
class AlumnInsigniaResponse {
    var IsPositive: Boolean = false
    var Points: Int = 0
    var IdTeacherTeaches: String = ""
    var IdSchoolSubject: String = ""
    var Subject: String = ""
    var IdAlumn: String = ""
    var Name: String = ""
    var LastName: String = ""
    var MotherLastName: String = ""
    var Code: String = ""
    var Grade: String = ""
    var Group: String = ""
    var NameCampus: String = ""
    var Date: String = ""
    var Description: String = ""
}
