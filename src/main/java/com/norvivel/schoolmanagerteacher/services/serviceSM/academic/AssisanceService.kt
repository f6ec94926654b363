/*
 * Wraps the server's assistance endpoints under /academic: a lookup of assistance statuses,
 * lookups of assistance records and their percentage detail, and create, update and delete. Every
 * method takes the same two steps. First, ktorClient.url joins the fixed "SMBASEURLSM" argument
 * with a path. Then smRequest sends the typed request object, with the HTTP verb passed in as a
 * function reference. Only the verb changes between calls: post for the three lookups and create,
 * put for update, and Delete for delete. The ClientResponse from smRequest is returned unchanged.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.academic

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAssistanceAlumnsRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAssistanceRequest
import com.norvivel.schoolmanagerteacher.services.request.assistance.alumn.CreateAssistanceRequest
import com.norvivel.schoolmanagerteacher.services.request.assistance.alumn.DeleteAssistanceRequest
import com.norvivel.schoolmanagerteacher.services.request.assistance.alumn.FindAssistanceDetailRequest
import com.norvivel.schoolmanagerteacher.services.request.assistance.alumn.UpdateAssistanceRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class AssisanceService(val context: Context) {
    /**
     * Built once per service instance from the given context, and no method here reassigns it, so
     * every call on one instance goes through the same client.
     */
    private var ktorClient = KtorClient(context)

    suspend fun FindStatusAssistance(dataRequest: FindAssistanceRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/academic/statusassistance/find")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun FindAssistance(dataRequest: FindAssistanceAlumnsRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/academic/assistance/find")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun FindAssistanceDetail(dataRequest: FindAssistanceDetailRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/academic/assistance/findassistancepercentage")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun create(dataRequest: CreateAssistanceRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/academic/assistance/create")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun update(dataRequest: UpdateAssistanceRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/academic/assistance/update")
        return ktorClient.smRequest(url, dataRequest, ktorClient::put)
    }

    suspend fun delete(dataRequest: DeleteAssistanceRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/academic/assistance/deleteassistance")
        return ktorClient.smRequest(url, dataRequest, ktorClient::Delete)
    }
}
