/*
 * Suspend extension on AssistanceRedisignActivity that sends the request to the teacher service's
 * AddDefaultTeacherInsignia and returns that call's result.
 */
package com.norvivel.schoolmanagerteacher.ui.assistant

import com.norvivel.schoolmanagerteacher.services.request.academic.AddDefaultAlumnInsigniaRequest

suspend fun AssistanceRedisignActivity.requestDefaultInsignia(requestParameters: AddDefaultAlumnInsigniaRequest) = servicesWS.teacherService()
    .AddDefaultTeacherInsignia(requestParameters)
