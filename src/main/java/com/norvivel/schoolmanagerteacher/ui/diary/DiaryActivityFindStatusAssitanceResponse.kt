/*
 * Suspending extension on DiaryActivity that forwards a FindAssistanceRequest to the assistance
 * service's FindStatusAssistance call and hands back the resulting ClientResponse.
 */
package com.norvivel.schoolmanagerteacher.ui.diary

import com.norvivel.schoolmanagerteacher.services.request.academic.FindAssistanceRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

internal suspend fun DiaryActivity.findStatusAssitanceResponse(request: FindAssistanceRequest): ClientResponse {
    val service = servicesWS.assistanceService()
    return service.FindStatusAssistance(request)
}
