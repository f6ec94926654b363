package com.norvivel.schoolmanagerteacher.models.adapters.academic

data class AcademicSubjectAdapterModel(
    var Id: String = "",
    var Subject: String = "",
    var IdSchoolCycle: String = "",
    var SchoolCycleName: String = "",
    var IdPeriod: String = "",
    var PeriodName: String = "",
    var IdAcademicDegree: String = "",
    var AcademicDegreeName: String = "",
    var IdSchoolGrade: String = "",
    var SchoolGradeDescription: String = "",
    var Value: String = ""
) {

    /**
     * Joins the cycle, degree and period ids in that order with no separator, so "2", "5" and "1"
     * give "251".
     */
    val GroupBy: String
        get() = IdSchoolCycle + IdAcademicDegree + IdPeriod
}
