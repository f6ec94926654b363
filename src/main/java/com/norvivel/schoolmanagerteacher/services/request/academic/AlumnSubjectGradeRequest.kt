/*
 * Carries one alumn's grade, its value before rounding and its per-line grades; both grades
 * default to 0f, and since every parameter has a default, a no-argument constructor also exists.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class AlumnSubjectGradeRequest(var alumnId : String = "",
                                    var subjectGrade : Float = 0f,
                                    var subjectGradeBeforeRound : Float = 0f,
                                    var listSubjectGradeLine : MutableList<CreateSubjectGradeLineRequest> = arrayListOf())
