/*
 * Carries a Float subject grade and a study program id, defaulting to 0 and an empty string.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class RoundingSubjectGradeRequest(
    var subjectGrade: Float = 0F,
    var idStudyProgram: String = ""
)
