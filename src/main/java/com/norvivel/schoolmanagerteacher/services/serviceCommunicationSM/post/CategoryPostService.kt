/*
 * Calls the communication server's post-category endpoints: find, and the destinatary lookup. Each
 * method builds the URL from the SMBASEURLCOMMUNICATION key and an endpoint constant, then sets
 * the communication headers on this service's own KtorClient. Last, it sends the body through
 * smNodeRequest with the client's post function.
 */
package com.norvivel.schoolmanagerteacher.services.serviceCommunicationSM.post

import android.content.Context
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.service.ServiceCommunicationSM
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.comunication.categoryPost.FindCategoryPostRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.categoryPost.FindCategoryReceiveRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class CategoryPostService(val context: Context) {
    private var ktorClient: KtorClient = KtorClient(context)

    suspend fun find(request: FindCategoryPostRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLCOMMUNICATION", ServiceCommunicationSM.POST_CATEGORY_FIND)
        ktorClient.addHeaderSMCommunication()
        return ktorClient.smNodeRequest(url, request, ktorClient::post)
    }

    /**
     * Same flow as find, with the destinatary endpoint and its own request type.
     */
    suspend fun findDestinatary(request: FindCategoryReceiveRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLCOMMUNICATION", ServiceCommunicationSM.POST_CATEGORY_DESTINATARY_FIND)
        ktorClient.addHeaderSMCommunication()
        return ktorClient.smNodeRequest(url, request, ktorClient::post)
    }
}
