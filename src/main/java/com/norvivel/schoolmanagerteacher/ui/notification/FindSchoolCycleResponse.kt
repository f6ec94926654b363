/*
 * Gives PostAddActitivity a school cycle lookup through servicesWS.schoolCycleService().find.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.academic.FindSchoolCycleRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * Suspending pass-through: the request goes unchanged, and the ClientResponse or any exception
 * returns to the coroutine caller.
 */
internal suspend fun PostAddActitivity.findSchoolCycleResponse(request: FindSchoolCycleRequest):ClientResponse {
    return servicesWS.schoolCycleService().find(request)
}
