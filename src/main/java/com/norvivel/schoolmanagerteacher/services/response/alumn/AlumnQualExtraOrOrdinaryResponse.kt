package com.norvivel.schoolmanagerteacher.services.response.alumn

class AlumnQualExtraOrOrdinaryResponse {
    var Oportunity = 0
    var IsExtraordinary = false
    /**
     * A fresh instance has 0f here, so zero alone doesn't prove a grade was sent.
     */
    var FinalSubjectGrade = 0f
    var FinalSubjectGradeBeforeRound = 0f
    var IdTeacherTeaches = ""
    var IdAcademicCharge = ""
}
