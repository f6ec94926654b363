/*
 * Hands a weighing find request to the activity's weighing service, not the subject-grade service,
 * returning its ClientResponse.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import com.norvivel.schoolmanagerteacher.services.request.academic.FindWeighingRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun SubjectGradeCriteriaActivity.findWeightingResponse(
    request: FindWeighingRequest
): ClientResponse {
    return servicesWS.weighingService().Find(request)
}
