package com.norvivel.schoolmanagerteacher.ui.assistant

import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnTeachesRequest

/**
 * Suspends; the returned value is exactly what findAlumnTeacherTeaches yields, unwrapped.
 */
suspend fun AssistanceRedisignActivity.findAlumnTeacherTeachesResponse(request:FindAlumnTeachesRequest) = servicesWS.alumnService()
    .findAlumnTeacherTeaches(request)
