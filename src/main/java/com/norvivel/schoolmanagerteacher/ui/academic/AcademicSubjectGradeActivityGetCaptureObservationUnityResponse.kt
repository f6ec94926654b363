/*
 * Suspend extension that gets the captureObservationUnity service from servicesWS and returns its
 * findTTCaptureObservationUnity answer; it has no try block, so any exception reaches the caller.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import com.norvivel.schoolmanagerteacher.services.request.academic.FindCaptureObservationUnityRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun AcademicSubjectGradeActivity.getCaptureObservationUnityResponse (request : FindCaptureObservationUnityRequest) : ClientResponse  {
    val captureObservationUnity = servicesWS.captureObservationUnity()
    return captureObservationUnity.findTTCaptureObservationUnity (request);
}
