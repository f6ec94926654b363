/*
 * Gives PostAddActitivity a department lookup that returns the ClientResponse of
 * servicesWS.organization().findDepartament unchanged.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.humanResources.FindDepartamentRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * Being suspend, it must be called from a coroutine, and any exception propagates uncaught.
 */
internal suspend fun PostAddActitivity.findDepartamentResponse(request: FindDepartamentRequest):ClientResponse{
    return servicesWS.organization().findDepartament(request)
}
