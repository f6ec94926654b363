/*
 * Suspend extension that gets the alumn service from servicesWS and returns its
 * findAlumnFinalAverageTeacherTeaches result for a FindAlumnQualExtraOrOrdinaryRequest.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnQualExtraOrOrdinaryRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun AcademicSubjectGradeActivity.findFinalAverageAlumnTeacherTeachesResponse (request : FindAlumnQualExtraOrOrdinaryRequest) : ClientResponse  {
    val alumn = servicesWS.alumnService()
    return alumn.findAlumnFinalAverageTeacherTeaches(request);
}
