/*
 * Sends observation-unity captures to the server and reads them back. The single and massive
 * captures and both finds post a typed request through smRequest, after ktorClient.url joins the
 * "SMBASEURLSM" argument with a path under /academic/captureobservationunity. The paged listing
 * instead builds its query into the path and calls get directly. Each instance holds its own
 * KtorClient, built from the context when the instance is constructed. No call here depends on
 * another having run first.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.academic

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.academic.CaptureObservationUnityMassiveRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.CaptureUnityObservationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindCaptureObservationUnityRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class CaptureObservationUnityService (val context: Context){

    private var ktorClient = KtorClient(context)

    suspend fun captureObservationUnityMassive(dataRequest: CaptureObservationUnityMassiveRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/academic/captureobservationunity/massivecaptureobservationunity")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun captureObservationUnity(dataRequest: CaptureUnityObservationRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/academic/captureobservationunity/captureobservationunity")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * This is the only call here that uses ktorClient.get and sends no request body, so it does
     * not go through smRequest; the page goes in the query.
     */
    suspend fun getObservationUnity(currentPage: Int, perPage: Int): ClientResponse {
        // currentPage and perPage go into the path as given, with no range checks; for currentPage
        // 2 and perPage 20 the path ends "get?currentPage=2&perPage=20".
        val url = ktorClient.url("SMBASEURLSM", "/academic/captureobservationunity/get?currentPage=$currentPage&perPage=$perPage")
        return ktorClient.get(url)
    }

    suspend fun findCaptureObservationUnity(dataRequest: FindCaptureObservationUnityRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/academic/captureobservationunity/findcaptureobservationunity")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * Takes the same FindCaptureObservationUnityRequest as findCaptureObservationUnity; only the
     * endpoint path differs.
     */
    suspend fun findTTCaptureObservationUnity(dataRequest: FindCaptureObservationUnityRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/academic/captureobservationunity/findttcaptureobservationunity")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

}
