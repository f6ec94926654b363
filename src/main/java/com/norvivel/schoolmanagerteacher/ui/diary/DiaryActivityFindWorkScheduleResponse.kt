/*
 * Suspending extension on DiaryActivity that queries the employee work schedule service's find
 * with a FindWorkScheduleRequest and returns its ClientResponse as received.
 */
package com.norvivel.schoolmanagerteacher.ui.diary

import com.norvivel.schoolmanagerteacher.services.request.schedule.FindWorkScheduleRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

internal suspend fun DiaryActivity.findWorkScheduleResponse(request: FindWorkScheduleRequest): ClientResponse {
    val service = servicesWS.employeeWorkScheduleService()
    return service.find(request)
}
