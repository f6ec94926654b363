package com.norvivel.schoolmanagerteacher.services.response.academic

class SubjectGradeLineResponse
{
    var IdSubjectGradeLine:String = ""
    var Description:String = ""
    var SubjectGradeId:String = ""
    var EvaluationCriteriaId:String = ""
    var CaptureAdmin:Boolean = false
    var Unity:Int = 0

    var Value:Float = 0f
    var Percentage:Float = 0f
    // Nullable, unlike SubjectGradeRealBeforeRound, which defaults to 0, so callers must handle a
    // missing value.
    var SubjectGradeReal:Float? = null
    var SubjectGradeRealBeforeRound:Float = 0f
}
