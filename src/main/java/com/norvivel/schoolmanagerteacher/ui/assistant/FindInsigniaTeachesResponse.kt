/*
 * Suspend extension on AssistanceRedisignActivity that sends the request to the teacher service's
 * FindTeacherInsignia and returns its result unchanged.
 */
package com.norvivel.schoolmanagerteacher.ui.assistant

import com.norvivel.schoolmanagerteacher.services.request.academic.FindTeacherInsigniaRequest

suspend fun AssistanceRedisignActivity.requestInsigniaTeaches(requestParameters: FindTeacherInsigniaRequest) = servicesWS.teacherService()
    .FindTeacherInsignia(requestParameters)
