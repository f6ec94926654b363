/*
 * Sends the three post-comment calls to the communication server: find, create and delete. Every
 * method follows the same order. It builds the URL from the SMBASEURLCOMMUNICATION key and an
 * endpoint constant, then calls addHeaderSMCommunication on this service's own KtorClient. It then
 * hands the URL, the body and an HTTP-verb function reference to smNodeRequest, whose
 * ClientResponse it returns.
 */
package com.norvivel.schoolmanagerteacher.services.serviceCommunicationSM.post

import android.content.Context
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.service.ServiceCommunicationSM
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.CreatePostCommentaryRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.DeletePostRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostCommentaryRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class PostCommentaryService(val context: Context) {
    private var ktorClient: KtorClient = KtorClient(context)

    suspend fun find(dataRequest: FindPostCommentaryRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLCOMMUNICATION", ServiceCommunicationSM.POST_COMMENT_FIND)
        ktorClient.addHeaderSMCommunication()
        return ktorClient.smNodeRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun create(dataRequest: CreatePostCommentaryRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLCOMMUNICATION", ServiceCommunicationSM.POST_COMMENT_CREATE)
        ktorClient.addHeaderSMCommunication()
        return ktorClient.smNodeRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * Reuses DeletePostRequest as the body and passes ktorClient::Delete instead of post, so this
     * is the only call here with a different verb.
     */
    suspend fun delete(dataRequest: DeletePostRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLCOMMUNICATION", ServiceCommunicationSM.POST_COMMENT_DELETE)
        ktorClient.addHeaderSMCommunication()
        return ktorClient.smNodeRequest(url, dataRequest, ktorClient::Delete)
    }
}
