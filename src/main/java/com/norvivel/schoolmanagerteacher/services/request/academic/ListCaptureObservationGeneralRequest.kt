/*
 * Holds a mutable list of CaptureGeneralObservationRequest items that starts empty and can be
 * appended to.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

class ListCaptureObservationGeneralRequest {
    var listCaptureObservationGeneral = mutableListOf<CaptureGeneralObservationRequest>()
}
