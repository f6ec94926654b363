/*
 * Holds one evaluation criterion row, keeping subject and unit grades both rounded and before
 * rounding, with percentage text, flags and an optional study program.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.academic

import com.norvivel.schoolmanagerteacher.services.response.academic.StudyProgramResponse

/**
 * All properties have defaults, so an instance can be built empty and filled later; only value and
 * studyProgram start as null.
 */
data class CriteriaAdapterModel(
    var id: String = "",
    var evaluationCriteriaId: String = "",
    var title: String = "",
    var percentage: String = "",
    var percentageOriginal: String = "",
    var deleteVisibility: Boolean = false,
    var subjectGrade: Float = 0f,
    var subjectGradeBeforeRound: Float = 0f,
    var value: Float? = null,
    var captureAdmin: Boolean = false,
    var isSaved: Boolean = false,
    var unitFinish: Boolean = false,
    var subjectGradeUnity: Float = 0f,
    var subjectGradeUnityBeforeRound: Float = 0f,
    var studyProgram: StudyProgramResponse? = null
)
