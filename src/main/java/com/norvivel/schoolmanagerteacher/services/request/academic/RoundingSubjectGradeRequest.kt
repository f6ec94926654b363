package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * The grade defaults to 0 and has no range check.
 */
data class RoundingSubjectGradeRequest(
    var SubjectGrade: Float = 0F,
    var IdStudyProgram: String = ""
)
