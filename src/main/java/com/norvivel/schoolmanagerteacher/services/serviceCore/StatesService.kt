/*
 * Fetches the states list from the core service and returns it as a ClientResponse. The URL comes
 * from KtorClient, and the GET runs on the IO dispatcher inside withContext.
 */
package com.norvivel.schoolmanagerteacher.services.serviceCore

import android.content.Context
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StatesService(val context: Context) {
    var ktorClient = KtorClient(context)
    private var util = Utilities(context)

    /**
     * Suspends until the request finishes; the request itself runs on
     * the IO dispatcher.
     */
    suspend fun getStates() : ClientResponse {
        val url = ktorClient.url("SMBASEURLSERVICESCORE", "/sat/satstates/1/1000")
        // Starts as an empty response and is only replaced when the GET returns, so any exception
        // leaves this default in place.
        var clientResponse = ClientResponse()

        run {
            try {
                clientResponse = withContext(Dispatchers.IO) {
                    ktorClient.get(url)
                }
            }catch (e: Exception) {
                // On failure the empty response is returned
                clientResponse
            }
        }

        return clientResponse
    }

}
