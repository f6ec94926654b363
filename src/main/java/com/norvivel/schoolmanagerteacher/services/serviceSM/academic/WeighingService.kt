/*
 * Sends weighing find, add, remove and date-update calls to a remote service through one shared
 * KtorClient. Each method joins the "SMBASEURLSM" key with its own weighing path through
 * ktorClient.url, then hands that URL, the request object and an HTTP verb reference to smRequest,
 * and returns the resulting ClientResponse unchanged.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.academic

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.academic.AddWeighingRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindWeighingRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.RemoveWeighingRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateWeighingDateFinishRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateWeighingDateInitRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class WeighingService(val context: Context) {
    /**
     * Built once per service from the same context and reused by every method below.
     */
    private var ktorClient: KtorClient = KtorClient(context)

    /**
     * Find is the only call passed ktorClient::post.
     */
    suspend fun Find(dataRequest: FindWeighingRequest): ClientResponse {
        val smurl = ktorClient.url("SMBASEURLSM", "/academic/weighing/find")
        return ktorClient.smRequest(smurl, dataRequest, ktorClient::post)
    }

    /**
     * Add, Remove and both date updates all pass ktorClient::put.
     */
    suspend fun Add(dataRequest: AddWeighingRequest): ClientResponse {
        val smurl = ktorClient.url("SMBASEURLSM", "/academic/weighing/add")
        return ktorClient.smRequest(smurl, dataRequest, ktorClient::put)
    }

    suspend fun Remove(dataRequest: RemoveWeighingRequest): ClientResponse {
        val smurl = ktorClient.url("SMBASEURLSM", "/academic/weighing/remove")
        return ktorClient.smRequest(smurl, dataRequest, ktorClient::put)
    }

    /**
     * Sends the finish-date request type to the updatedatefinish path.
     */
    suspend fun FinishUnity(dataRequest: UpdateWeighingDateFinishRequest): ClientResponse {
        val smurl = ktorClient.url("SMBASEURLSM", "/academic/weighing/updatedatefinish")
        return ktorClient.smRequest(smurl, dataRequest, ktorClient::put)
    }

    /**
     * Sends the init-date request type to the updatedateinit path.
     */
    suspend fun InitializeUnity(dataRequest: UpdateWeighingDateInitRequest): ClientResponse {
        val smurl = ktorClient.url("SMBASEURLSM", "/academic/weighing/updatedateinit")
        return ktorClient.smRequest(smurl, dataRequest, ktorClient::put)
    }
}
