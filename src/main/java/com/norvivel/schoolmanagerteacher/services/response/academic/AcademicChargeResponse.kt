/*
 * Carries one academic charge: empty-default id strings, its subject grades, an optional teacher
 * record, and nullable approval and averages.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class AcademicChargeResponse {
    var idAcademicCharge: String = ""
    var alumnId : String = ""
    var teacherTeachesId: String = ""
    var nameSchoolSubject: String = ""
    var statusAcademicChargeId: String = ""
    var listSubjectGrade: List<SubjectGradeResponse> = ArrayList()
    var schoolSubjectId: String = ""
    var teacherTeaches: TeacherTeachesResponse? = null
    var academicSettingId: String? = null
    /**
     * Nullable, so an unset approval stays distinct from false.
     */
    var isAproved: Boolean? = null
    var observationGeneral: String? = null
    var suggestedAverage: Float? = null
    var realAverage: Float? = null
}
