/*
 * Suspend extension on AssistanceRedisignActivity that sends the employee request to the work
 * schedule service's create call and returns its result.
 */
package com.norvivel.schoolmanagerteacher.ui.assistant

import com.norvivel.schoolmanagerteacher.services.request.academic.CreateAssistanceEmployeeRequest

suspend fun AssistanceRedisignActivity.requestCreateWorkSchedule(requestParameters: CreateAssistanceEmployeeRequest) = servicesWS.employeeWorkScheduleService().create(requestParameters)
