/*
 * Gives PostAddActitivity a lookup of an alumn's family relationships, delegated to
 * servicesWS.alumnService().
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnFamilyRelationshipRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * The request passes through unmodified, and the ClientResponse comes back as is, with errors
 * propagating to the caller.
 */
internal suspend fun PostAddActitivity.findFamilyResponse(request: FindAlumnFamilyRelationshipRequest):ClientResponse{
    return servicesWS.alumnService().findAlumnFamilyRelationship(request)
}
