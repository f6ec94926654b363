/*
 * Suspend extension that passes the request to the alumn service's findAlumnExtraodinary call and
 * returns its ClientResponse; it must be called from a coroutine.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnExtraordinaryRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun AcademicSubjectGradeActivity.findExtraordinaryAlumnTeacherTeachesResponse (request : FindAlumnExtraordinaryRequest) : ClientResponse  {
    val alumn = servicesWS.alumnService()
    return alumn.findAlumnExtraodinary(request);
}
