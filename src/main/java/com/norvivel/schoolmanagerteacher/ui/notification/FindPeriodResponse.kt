/*
 * Gives PostAddActitivity a period lookup that delegates to servicesWS.periodService().find.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.academic.FindPeriodRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * Being suspend, it needs a coroutine; its result and errors come through untouched.
 */
internal suspend fun PostAddActitivity.findPeriodResponse(request: FindPeriodRequest):ClientResponse {
    return servicesWS.periodService().find(request)
}
