/*
 * Fetches academic groups for the post screen by forwarding the request to the group service's
 * find on servicesWS and returning its ClientResponse.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.academic.FindAcademicGroupRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun PostAddActitivity.requestAcademicGroup(requestAcademicGroup: FindAcademicGroupRequest): ClientResponse {
    return servicesWS
        .academicGroupService()
        .find(dataRequest = requestAcademicGroup)
}
