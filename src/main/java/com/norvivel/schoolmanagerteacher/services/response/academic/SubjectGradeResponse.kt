/*
 * Mutable holder for a subject grade that extends AuditBaseCoreResponse and nests its grade lines
 * as SubjectGradeLineResponse objects.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

import com.norvivel.schoolmanagerteacher.services.response.baseCore.AuditBaseCoreResponse
import java.time.LocalDateTime

class SubjectGradeResponse: AuditBaseCoreResponse()
{
    var idSubjectGrade:String = ""
    var academicChargeId:String = ""
    var alumnId:String = ""
    /**
     * The list starts empty rather than null, so callers can iterate it without a null check.
     */
    var listSubjectGradeLine:List<SubjectGradeLineResponse> = arrayListOf()
    /**
     * This is nullable, so null stays distinct from false; isComplete below works the same way.
     */
    var isExtraordinary:Boolean? = null
    var subjectGrade:Float = 0f
    var date: String = ""
    var isComplete:Boolean? = null
    var teacherTeachesId:String? = null
    var unity:Int = 0
    var missingCapture:Boolean = false
    var subjectGradeBeforeRound:Float = 0f
    var subjectGradeChar: String? = null
    var dateAux: LocalDateTime? = null
}
