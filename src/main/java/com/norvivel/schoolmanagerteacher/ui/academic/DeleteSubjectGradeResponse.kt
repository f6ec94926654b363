/*
 * Passes a delete request to the activity's subject-grade service and returns its ClientResponse
 * as is.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import com.norvivel.schoolmanagerteacher.services.request.academic.DeleteSubjectGradeRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * Callable only from a coroutine or another suspend function, since it suspends.
 */
suspend fun SubjectGradeCriteriaActivity.deleteSubjectGradeResponse(
    request: DeleteSubjectGradeRequest
): ClientResponse {
    return servicesWS.subjectGradeService().Delete(request)
}
