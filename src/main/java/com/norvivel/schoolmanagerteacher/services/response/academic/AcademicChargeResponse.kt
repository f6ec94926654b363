package com.norvivel.schoolmanagerteacher.services.response.academic

class AcademicChargeResponse {
    var IdAcademicCharge: String = ""
    var AlumnId : String = ""
    var TeacherTeachesId: String = ""
    var NameSchoolSubject: String = ""
    var StatusAcademicChargeId: String = ""
    /**
     * Defaults to an empty list, never null, so it can be iterated without a check.
     */
    var ListSubjectGrade: List<SubjectGradeResponse> = ArrayList()
    var SchoolSubjectId: String = ""
    var TeacherTeaches: TeacherTeachesResponse? = null
    var AcademicSettingId: String? = null
    /**
     * IsAproved, ObservationGeneral and both averages are nullable; check for null before use.
     */
    var IsAproved: Boolean? = null
    var ObservationGeneral: String? = null
    var SuggestedAverage: Float? = null
    var RealAverage: Float? = null
}
