/*
 * Pairs a nullable teaching id and a unity number, defaulting to 0, with a list of per-alumn grade
 * requests.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class CaptureSubjectGradeRequest(var teacherTeachesId : String? = null,
                                      var unity : Int = 0,
                                      var listAlumnSubjectGrade : MutableList<AlumnSubjectGradeRequest> = arrayListOf())
