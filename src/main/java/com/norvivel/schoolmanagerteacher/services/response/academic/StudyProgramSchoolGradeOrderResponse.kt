package com.norvivel.schoolmanagerteacher.services.response.academic

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
data class StudyProgramSchoolGradeOrderResponse(
    var IdStudyProgram:String = "", var SchoolGradeId:String = "",
    var Order:Float = 0.0f, var Tag:String = ""
)
