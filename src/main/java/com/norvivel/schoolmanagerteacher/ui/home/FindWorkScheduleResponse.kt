/*
 * Suspends while the work schedule service looks up the request, then returns its ClientResponse
 * for the caller to check.
 */
package com.norvivel.schoolmanagerteacher.ui.home

import com.norvivel.schoolmanagerteacher.services.request.schedule.FindWorkScheduleRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

internal suspend fun HomeFragment.findWorkScheduleResponse(input: FindWorkScheduleRequest): ClientResponse =
    servicesWS.employeeWorkScheduleService().find(input)
