/*
 * Suspend extension on AssistanceRedisignActivity that sends the request to the assistance
 * service's FindAssistance and returns its result unchanged.
 */
package com.norvivel.schoolmanagerteacher.ui.assistant

import com.norvivel.schoolmanagerteacher.services.request.academic.FindAssistanceAlumnsRequest

suspend fun AssistanceRedisignActivity.requestAssistance(requestParameters: FindAssistanceAlumnsRequest)= servicesWS.assistanceService()
    .FindAssistance(requestParameters)
