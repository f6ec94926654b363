package com.norvivel.schoolmanagerteacher.ui.assistant

import com.norvivel.schoolmanagerteacher.services.request.academic.FindAssistanceRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * Suspends on the activity's assistance service, so callers need a coroutine or another suspend
 * function.
 */
suspend fun findStatusAssistanceResponse(
    activity: AssistanceRedisignActivity,
    request: FindAssistanceRequest
): ClientResponse = activity.servicesWS.assistanceService().FindStatusAssistance(request)
