/*
 * Wraps a mutable, initially empty list of unity observation requests.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

class CaptureObservationUnityMassiveRequest {
    var listMassiveCaptureObservationUnity : MutableList<CaptureUnityObservationRequest> = arrayListOf()
}
