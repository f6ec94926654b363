/*
 * Sends one weighing-update request through the subject-grade service's updateLine call and
 * returns its ClientResponse; nothing here checks the outcome.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateSubjectGradeWeighingRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun SubjectGradeCriteriaActivity.updateSubjectGradeResponse(
    requestLine: UpdateSubjectGradeWeighingRequest
): ClientResponse {
    return servicesWS.subjectGradeService().updateLine(requestLine)
}
