/*
 * Sends a rounding request through the subject-grade service's roundingSubjectGrade call and
 * returns the resulting ClientResponse, which nothing here inspects.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import com.norvivel.schoolmanagerteacher.services.request.academic.RoundingSubjectGradeRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun SubjectGradeCriteriaActivity.roundingSubjectGradeResponse(
    request: RoundingSubjectGradeRequest
): ClientResponse {
    return servicesWS.subjectGradeService().roundingSubjectGrade(request)
}
