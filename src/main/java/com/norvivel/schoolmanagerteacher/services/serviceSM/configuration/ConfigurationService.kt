/*
 * Fetches configuration by turning a ConfigurationRequest into JSON with the Gson instance from
 * Utilities and posting that string through KtorClient.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.configuration

import android.content.Context
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.configuration.ConfigurationRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigurationService {
    private var ktorClient   :   KtorClient
    val context              :   Context
    private var util         :   Utilities

    constructor(context: Context){
        this.ktorClient  = KtorClient(context)
        this.context    =   context
        this.util       =   Utilities(context)
    }

    suspend fun findConfiguration(dataRequest: ConfigurationRequest): ClientResponse {
        val url   = this.ktorClient.url("SMBASEURLSM","/configuration/configuration/find")
        // Unlike the calls that go through smRequest, this method serializes the body itself and
        // passes the JSON string straight to post.
        val json  =   this.util.gson.toJson(dataRequest)
        // This default ClientResponse is replaced only when the post returns normally.
        var result: ClientResponse = ClientResponse()
        // The calling coroutine suspends until the POST finishes; the request itself runs on
        // Dispatchers.IO.
        run {
            try {
                val response   :   ClientResponse =   withContext(Dispatchers.IO) { this@ConfigurationService.ktorClient.post(url, json!!) }
                result = response
            }catch (e: Exception){
                // on failure the empty default response is returned
            }
        }
        return result

    }

}
