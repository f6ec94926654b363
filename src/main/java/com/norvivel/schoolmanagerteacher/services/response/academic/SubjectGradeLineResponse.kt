/*
 * Mutable holder for one grade line, with each property starting at an empty, zero or false
 * default.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class SubjectGradeLineResponse
{
    var idSubjectGradeLine:String = ""
    var description:String = ""
    var subjectGradeId:String = ""
    var evaluationCriteriaId:String = ""
    var captureAdmin:Boolean = false
    var unity:Int = 0

    var value:Float = 0f
    var percentage:Float = 0f
    // This is nullable, unlike the other numbers here, so a missing grade stays distinct from a
    // zero grade.
    var subjectGradeReal:Float? = null
    var subjectGradeRealBeforeRound:Float = 0f
}
