/*
 * Suspend extension on AssistanceRedisignActivity that sends the request to the alumn service's
 * findAlumnTeacherTeaches and returns its result unchanged.
 */
package com.norvivel.schoolmanagerteacher.ui.assistant

import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnTeachesRequest

suspend fun AssistanceRedisignActivity.requestAlumnTeacherTeaches(requestParameters:FindAlumnTeachesRequest) = servicesWS.alumnService()
    .findAlumnTeacherTeaches(requestParameters)
