/*
 * Wraps four field formative observation endpoints as suspend calls returning ClientResponse. Each
 * call builds its address from the shared KtorClient using one base key and a path. It then hands
 * that address to smRequest along with the request object and a bound post or put reference. The
 * client is created once in init and reused by every call.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.academic

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.academic.CreateFieldFormativeObservationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindFieldFormativeObservationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.SaveFieldFormativeObservationMasiveRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateFieldFormativeObservationRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class FieldFormativeObservationService (val context: Context) {

    private var ktorClient : KtorClient

    init {
        ktorClient = KtorClient(context)
    }
    /**
     * Posts to the createmasive path, separate from create below. It takes a different request
     * type, so the two calls are not interchangeable.
     */
    suspend fun createMassive(dataRequest : SaveFieldFormativeObservationMasiveRequest) : ClientResponse {
        val url : String = ktorClient.url("SMBASEURLSM", "/academic/fieldformativeobservation/createmasive")
        return ktorClient.smRequest(url,dataRequest, ktorClient::post)
    }

    suspend fun find(dataRequest: FindFieldFormativeObservationRequest) : ClientResponse {
        val url : String = ktorClient.url("SMBASEURLSM", "/academic/fieldformativeobservation/find")
        return ktorClient.smRequest(url,dataRequest, ktorClient::post)
    }

    suspend fun create (dataRequest: CreateFieldFormativeObservationRequest) : ClientResponse {
        val url : String = ktorClient.url("SMBASEURLSM", "/academic/fieldformativeobservation/create")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * The only method in this service that uses put; the other three, including the find lookup,
     * all use post.
     */
    suspend fun update (dataRequest : UpdateFieldFormativeObservationRequest) : ClientResponse {
        val url : String = ktorClient.url("SMBASEURLSM", "/academic/fieldformativeobservation/update")
        return ktorClient.smRequest(url, dataRequest,ktorClient::put)
    }
}
