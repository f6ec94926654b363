package com.norvivel.schoolmanagerteacher.models.adapters.academic

data class AcademicSubjectAdapterModel(
    var id: String = "",
    var subject: String = "",
    var idSchoolCycle: String = "",
    var schoolCycleName: String = "",
    var idPeriod: String = "",
    var periodName: String = "",
    var idAcademicDegree: String = "",
    var academicDegreeName: String = "",
    var idSchoolGrade: String = "",
    var schoolGradeDescription: String = "",
    var value: String = ""
) {

    /**
     * Joins the cycle, degree and period ids in that order separated by "|", so "2", "5" and "1"
     * give "2|5|1".
     */
    val groupBy: String
        get() = idSchoolCycle + "|" + idAcademicDegree + "|" + idPeriod
}
