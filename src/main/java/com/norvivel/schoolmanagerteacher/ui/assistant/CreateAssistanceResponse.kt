/*
 * Suspend extension on AssistanceRedisignActivity that passes the request to the assistance
 * service's create call and returns its result.
 */
package com.norvivel.schoolmanagerteacher.ui.assistant

import com.norvivel.schoolmanagerteacher.services.request.assistance.alumn.CreateAssistanceRequest

suspend fun AssistanceRedisignActivity.requestCreateAssistance(requestParameters: CreateAssistanceRequest) = servicesWS.assistanceService()
    .create(requestParameters)
