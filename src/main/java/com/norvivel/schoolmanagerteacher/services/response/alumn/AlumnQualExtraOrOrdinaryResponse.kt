/*
 * Holds one alumn's final subject grade, both rounded and before rounding, for one attempt and
 * teaching assignment.
 */
package com.norvivel.schoolmanagerteacher.services.response.alumn

class AlumnQualExtraOrOrdinaryResponse {
    var oportunity = 0
    var isExtraordinary = false
    var finalSubjectGrade = 0f
    var finalSubjectGradeBeforeRound = 0f
    var idTeacherTeaches = ""
    var idAcademicCharge = ""
}
