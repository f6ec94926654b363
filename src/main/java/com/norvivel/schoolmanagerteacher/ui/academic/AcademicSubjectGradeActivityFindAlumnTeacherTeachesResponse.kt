/*
 * Suspend extension that asks servicesWS for the alumn service and returns the
 * findAlumnTeacherTeaches result for the request as given.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnTeachesRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun AcademicSubjectGradeActivity.findAlumnTeacherTeachesResponse (request : FindAlumnTeachesRequest) : ClientResponse  {
    val alumn = servicesWS.alumnService()
    return alumn.findAlumnTeacherTeaches(request);
}
