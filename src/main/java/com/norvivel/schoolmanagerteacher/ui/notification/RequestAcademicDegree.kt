/*
 * Fetches academic degrees by forwarding the request to the degree service's find call on
 * servicesWS, returning its ClientResponse unchanged.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.academic.FindAcademicDegreeRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun PostAddActitivity.requestAcademicDegree(request: FindAcademicDegreeRequest): ClientResponse {
    return servicesWS
        .academicDegreeService()
        .find(dataRequest = request)
}
