package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * TeacherTeachesId is nullable, unlike the other ids, and Unity defaults to 0.
 */
data class CaptureSubjectGradeRequest(var TeacherTeachesId : String? = null,
                                      var Unity : Int = 0,
                                      var ListAlumnSubjectGrade : MutableList<AlumnSubjectGradeRequest> = arrayListOf())
