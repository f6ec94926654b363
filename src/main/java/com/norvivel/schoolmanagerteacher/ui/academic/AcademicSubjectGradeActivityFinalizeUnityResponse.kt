/*
 * Suspend extension on AcademicSubjectGradeActivity that gets the subject grade service from
 * servicesWS and returns its finishUnit result for the request.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import com.norvivel.schoolmanagerteacher.services.request.academic.FinishUnitSubjectGradeRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun AcademicSubjectGradeActivity.finalizeUnityResponse (request : FinishUnitSubjectGradeRequest) : ClientResponse  {
    val weighing = servicesWS.subjectGradeService()
    return weighing.finishUnit(request);
}
