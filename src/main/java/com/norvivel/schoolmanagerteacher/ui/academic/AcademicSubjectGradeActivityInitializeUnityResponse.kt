/*
 * Suspend extension that sends an UpdateWeighingDateInitRequest to the weighing service's
 * InitializeUnity call and returns the resulting ClientResponse.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateWeighingDateInitRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun AcademicSubjectGradeActivity.initializeUnityResponse (request : UpdateWeighingDateInitRequest) : ClientResponse  {
    val weighing = servicesWS.weighingService()
    return weighing.InitializeUnity(request);
}
