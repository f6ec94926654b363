/*
 * Asks the public timeapi.io service for the current time at a latitude and longitude, returning
 * the raw ClientResponse from KtorClient.
 */
package com.norvivel.schoolmanagerteacher.services.serviceThirdparty

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class TimeApiService(val context: Context) {
    private var ktorClient: KtorClient =
        KtorClient(context)

    suspend fun getTimeZone(lat: String, lng: String): ClientResponse {
        // The coordinates go straight into the query string, so they must already be URL-ready
        // text such as "40.4" and "-3.7".
        val endpoint = "https://www.timeapi.io/api/Time/current/coordinate?latitude=" + lat + "&longitude=" + lng
        return ktorClient.smGetRequest(endpoint)
    }

}
