/*
 * Sends a FindSchoolCycleRequest to the school cycle find endpoint by passing the URL, the request
 * and KtorClient's post to smRequest, and returns its ClientResponse. Callers must run it inside a
 * coroutine.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.academic

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.academic.FindSchoolCycleRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class SchoolCycleService(val context: Context) {
    private var ktorClient = KtorClient(context)

    suspend fun find(dataRequest: FindSchoolCycleRequest):
            ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/academic/schoolcycle/find")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }
}
