/*
 * Sends academic charge requests to the endpoint group keyed by "SMBASEURLSM": a lookup sent with
 * post and a general observation capture sent with put. Unlike the security service, no header
 * call precedes smRequest. Each instance builds its own KtorClient from the given context.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.academic

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAcademicChargeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.ListCaptureObservationGeneralRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class AcademicChargeService (val context: Context) {
    /**
     * Cliente de Ktor para realizar las petciones http
     */
    private var ktorClient: KtorClient = KtorClient(context)


    suspend fun FindAcademicCharge(dataRequest: FindAcademicChargeRequest): ClientResponse {
        var url = this.ktorClient.url("SMBASEURLSM", "/academic/academiccharge/find")
        return this.ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun CaptureObservationGeneral(dataRequest: ListCaptureObservationGeneralRequest): ClientResponse {
        var url = this.ktorClient.url("SMBASEURLSM", "/academic/academiccharge/captureobservationgeneral")
        // The HTTP verb is chosen by passing ktorClient::put as a function reference instead of
        // calling it here.
        return this.ktorClient.smRequest(url, dataRequest, ktorClient::put)
    }

}
