/*
 * Gives PostAddActitivity a school grade lookup through servicesWS.schoolGradeService().find.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.academic.FindSchoolGradeRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * Suspending pass-through: nothing is caught or transformed, so errors reach the coroutine that
 * calls it.
 */
internal suspend fun PostAddActitivity.findSchoolGradeResponse(request: FindSchoolGradeRequest):ClientResponse {
    return servicesWS.schoolGradeService().find(request)
}
