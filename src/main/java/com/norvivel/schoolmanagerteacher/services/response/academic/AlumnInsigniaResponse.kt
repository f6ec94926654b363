/*
 * Mutable insignia record holding a positive flag, points, subject and teaching ids, student name
 * parts, grade, group, campus, date and description, each defaulting to false, zero or empty so it
 * can be built with no arguments.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class AlumnInsigniaResponse {
    var isPositive: Boolean = false
    var points: Int = 0
    var idTeacherTeaches: String = ""
    var idSchoolSubject: String = ""
    var subject: String = ""
    var idAlumn: String = ""
    var name: String = ""
    var lastName: String = ""
    var motherLastName: String = ""
    var code: String = ""
    var grade: String = ""
    var group: String = ""
    var nameCampus: String = ""
    var date: String = ""
    var description: String = ""
}
