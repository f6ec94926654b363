package com.norvivel.schoolmanagerteacher.services.response.academic

import com.norvivel.schoolmanagerteacher.services.response.baseCore.AuditBaseCoreResponse
import java.time.LocalDateTime

class SubjectGradeResponse: AuditBaseCoreResponse()
{
    var IdSubjectGrade:String = ""
    var AcademicChargeId:String = ""
    var AlumnId:String = ""
    var ListSubjectGradeLine:List<SubjectGradeLineResponse> = arrayListOf()
    /**
     * Nullable Boolean: null is a third state, distinct from false.
     */
    var IsExtraordinary:Boolean? = null
    var SubjectGrade:Float = 0f
    var Date: String = ""
    var IsComplete:Boolean? = null
    var TeacherTeachesId:String? = null
    var Unity:Int = 0
    var MissingCapture:Boolean = false
    var SubjectGradeBeforeRound:Float = 0f
    /**
     * DateAux starts null and is never derived from the Date text here.
     */
    var SubjectGradeChar: String? = null
    var DateAux: LocalDateTime? = null
}
