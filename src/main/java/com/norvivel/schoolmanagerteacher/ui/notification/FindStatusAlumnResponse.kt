/*
 * Gives PostAddActitivity an alumn status lookup that delegates to
 * servicesWS.alumnService().findStatusAlumn.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnStatusRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * Must be called from a coroutine; the ClientResponse is returned unchanged, and any failure
 * propagates.
 */
internal suspend fun PostAddActitivity.findStatusAlumnResponse(request: FindAlumnStatusRequest):ClientResponse{
    return servicesWS.alumnService().findStatusAlumn(request)
}
