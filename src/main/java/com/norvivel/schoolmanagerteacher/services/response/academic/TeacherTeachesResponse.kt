/*
 * Mutable response model for a teacher's teaching assignment. It holds nested academic objects,
 * plain ids, progress flags, and lists of assignment lines and weighings. groupByTeacherTeaches
 * joins several of those ids into one key.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class TeacherTeachesResponse {
    var academicGroup : AcademicGroupResponse? = null
    var academicSetting : AcademicSettingResponse? = null
    var captureFree = false
    var captureTrainingField = false
    var finished = false
    var initiated = false
    var schoolSubject: SchoolSubjectResponse? = null
    var studyProgram: StudyProgramResponse? = null
    var studyProgramLine: StudyProgramLineResponse? = null
    var teacher: TeacherResponse? = null
    var unitMonitor = 0
    var idTeacherTeaches = ""
    var description = ""
    var teacherId = ""
    var campusId = ""
    var periodId = ""
    var schoolSubjectId = ""
    var academicSettingId = ""
    var unitsNumbers = ""
    var currentyUnity = ""
    var weighingId = ""
    var listTeacherTeachesLine: MutableList<TeacherTeachesLineResponse> = ArrayList()
    var listWeighing: MutableList<WeighingResponse> = ArrayList()
    /**
     * Builds the key by concatenating ids with no separator. A null academicSetting adds the text
     * "null" three times, and a null academicGroup adds it once.
     */
    val groupByTeacherTeaches: String get() {
        return idTeacherTeaches + campusId + schoolSubjectId + academicSetting?.schoolCycleId + academicSetting?.periodId + academicSetting?.schoolGradeId + academicGroup?.idAcademicGroup
    }
}
