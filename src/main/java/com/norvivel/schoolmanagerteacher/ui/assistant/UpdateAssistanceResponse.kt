/*
 * Sends an assistance update request from the assistance activity to the web service client's
 * update call.
 */
package com.norvivel.schoolmanagerteacher.ui.assistant

import com.norvivel.schoolmanagerteacher.services.request.assistance.alumn.UpdateAssistanceRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * Runs only inside a coroutine and returns whatever ClientResponse the update call produces.
 */
suspend fun AssistanceRedisignActivity.requestUpdateAssistance(
    requestParameters: UpdateAssistanceRequest
): ClientResponse = servicesWS.assistanceService().update(requestParameters)
