/*
 * Suspend extension that looks up the weighing service on servicesWS and returns the
 * ClientResponse from its Find call.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import com.norvivel.schoolmanagerteacher.services.request.academic.FindWeighingRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun AcademicSubjectGradeActivity.findWeighingResponse (request : FindWeighingRequest) : ClientResponse  {
    val weighing = servicesWS.weighingService()
    return weighing.Find(request);
}
