package com.norvivel.schoolmanagerteacher.services.response.academic

class TeacherTeachesResponse {
    var AcademicGroup : AcademicGroupResponse? = null
    var AcademicSetting : AcademicSettingResponse? = null
    var CaptureFree = false
    var CaptureTrainingField = false
    var Finished = false
    var Initiated = false
    var SchoolSubject: SchoolSubjectResponse? = null
    var StudyProgram: StudyProgramResponse? = null
    var StudyProgramLine: StudyProgramLineResponse? = null
    var Teacher: TeacherResponse? = null
    var UnitMonitor = 0
    var IdTeacherTeaches = ""
    var Description = ""
    var TeacherId = ""
    var CampusId = ""
    var PeriodId = ""
    var SchoolSubjectId = ""
    var AcademicSettingId = ""
    var UnitsNumbers = ""
    var CurrentyUnity = ""
    var WeighingId = ""
    /**
     * Both lists start empty rather than null, so they can be iterated without a check.
     */
    var ListTeacherTeachesLine: MutableList<TeacherTeachesLineResponse> = ArrayList()
    var ListWeighing: MutableList<WeighingResponse> = ArrayList()
    /**
     * Joins the ids with no separator; a null AcademicSetting or AcademicGroup adds the text
     * "null" instead of being skipped.
     */
    fun getGroupByTeacherTeaches(): String {
        return IdTeacherTeaches + CampusId + SchoolSubjectId + AcademicSetting?.schoolCycleId + AcademicSetting?.periodId + AcademicSetting?.schoolGradeId + AcademicGroup?.idAcademicGroup
    }
}
