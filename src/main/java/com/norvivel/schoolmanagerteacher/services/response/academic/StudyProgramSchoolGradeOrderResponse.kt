/*
 * Holds a study program's school grade order; every property has a default, so it can be built
 * with no arguments.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

data class StudyProgramSchoolGradeOrderResponse(
    var idStudyProgram:String = "", var schoolGradeId:String = "",
    var order:Float = 0.0f, var tag:String = ""
)
