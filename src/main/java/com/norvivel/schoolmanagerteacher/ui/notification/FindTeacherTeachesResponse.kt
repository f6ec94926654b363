/*
 * Gives PostAddActitivity a lookup of teacher teaching records through
 * servicesWS.teacherTeachesService().find.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.academic.FindTeacherTeachesRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * Suspending pass-through: the request and the ClientResponse go unchanged, and exceptions reach
 * the calling coroutine.
 */
internal suspend fun PostAddActitivity.findTeacherTeachesResponse(request: FindTeacherTeachesRequest):ClientResponse{
    return servicesWS.teacherTeachesService().find(request)
}
