/*
 * Passes an assistance status lookup from the assistance activity to the web service client.
 */
package com.norvivel.schoolmanagerteacher.ui.assistant

import com.norvivel.schoolmanagerteacher.services.request.academic.FindAssistanceRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * Call from a coroutine; the service's ClientResponse comes back unchanged.
 */
suspend fun AssistanceRedisignActivity.requestStatusAssistance(
    requestParameters: FindAssistanceRequest
): ClientResponse = servicesWS.assistanceService().FindStatusAssistance(requestParameters)
