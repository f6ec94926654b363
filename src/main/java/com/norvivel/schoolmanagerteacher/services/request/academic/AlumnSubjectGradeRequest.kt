package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * SubjectGrade and SubjectGradeBeforeRound are separate fields, and both default to 0f.
 */
data class AlumnSubjectGradeRequest(var AlumnId : String = "",
                                    var SubjectGrade : Float = 0f,
                                    var SubjectGradeBeforeRound : Float = 0f,
                                    var ListSubjectGradeLine : MutableList<CreateSubjectGradeLineRequest> = arrayListOf())
