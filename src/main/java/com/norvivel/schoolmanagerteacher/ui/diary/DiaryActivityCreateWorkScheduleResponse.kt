/*
 * Suspending extension on DiaryActivity that sends a CreateAssistanceEmployeeRequest to the
 * employee work schedule service's create call and returns its ClientResponse directly.
 */
package com.norvivel.schoolmanagerteacher.ui.diary

import com.norvivel.schoolmanagerteacher.services.request.academic.CreateAssistanceEmployeeRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

internal suspend fun DiaryActivity.createWorkScheduleResponse(request: CreateAssistanceEmployeeRequest): ClientResponse {
    val service = servicesWS.employeeWorkScheduleService()
    return service.create(request)
}
