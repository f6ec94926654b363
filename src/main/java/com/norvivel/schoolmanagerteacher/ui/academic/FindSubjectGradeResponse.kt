/*
 * Hands a find request to the activity's subject-grade service and returns its ClientResponse
 * without inspecting it.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import com.norvivel.schoolmanagerteacher.services.request.academic.FindSubjectGradeRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun SubjectGradeCriteriaActivity.findSubjectGradeResponse(
    request: FindSubjectGradeRequest
): ClientResponse {
    return servicesWS.subjectGradeService().find(request)
}
