/*
 * Sends a FindPeriodRequest to the period find endpoint by passing the URL, the request and
 * KtorClient's post to smRequest, and returns its ClientResponse. Callers must run it inside a
 * coroutine.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.academic

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.academic.FindPeriodRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class PeriodService(val context: Context) {

    private var ktorClient = KtorClient(context)

    suspend fun find(dataRequest: FindPeriodRequest):
            ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/academic/period/find")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }
}
