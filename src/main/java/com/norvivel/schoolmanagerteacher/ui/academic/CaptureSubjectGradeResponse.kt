/*
 * Forwards a capture request to the activity's subject-grade service and hands back its
 * ClientResponse.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import com.norvivel.schoolmanagerteacher.services.request.academic.CaptureSubjectGradeRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun SubjectGradeCriteriaActivity.captureSubjectGradeResponse(
    request: CaptureSubjectGradeRequest
): ClientResponse {
    // Suspends until the service call returns, so it must run inside a coroutine.
    return servicesWS.subjectGradeService().Capture(request)
}
