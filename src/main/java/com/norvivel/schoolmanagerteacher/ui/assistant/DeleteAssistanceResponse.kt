/*
 * Suspend extension on AssistanceRedisignActivity that passes the request to the assistance
 * service's delete call and returns its result.
 */
package com.norvivel.schoolmanagerteacher.ui.assistant

import com.norvivel.schoolmanagerteacher.services.request.assistance.alumn.DeleteAssistanceRequest

suspend fun AssistanceRedisignActivity.requestDeleteAssistance(requestParameters: DeleteAssistanceRequest) = servicesWS.assistanceService()
    .delete(requestParameters)
