/*
 * Wraps one endpoint: find posts a FindCampusRequest to /academic/campus/find through smRequest,
 * using a KtorClient that each CampusService builds from its own context.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.academic

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.academic.FindCampusRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class CampusService(val context: Context) {
    private var ktorClient = KtorClient(context)

    suspend fun find(dataRequest: FindCampusRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/academic/campus/find")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }
}
