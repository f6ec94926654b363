/*
 * Post calls to the communication server: the user's own wall, the posts sent to the user, read
 * confirmation, reaction counts and deletion. Each method takes its own request type and builds
 * the URL from the SMBASEURLCOMMUNICATION key and a ServiceCommunicationSM constant. It calls
 * addHeaderSMCommunication, passes the URL, the body and a verb function reference to
 * smNodeRequest, and returns the ClientResponse unchanged. Every method sets its headers itself on
 * the one KtorClient made with the service, so no call has to come first.
 */
package com.norvivel.schoolmanagerteacher.services.serviceCommunicationSM.post

import android.content.Context
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.service.ServiceCommunicationSM
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.DeletePostRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostCountDetailRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindSendPostRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.PostConfirmReadRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class PostService(val context: Context) {
    private var ktorClient: KtorClient = KtorClient(context)

    /**
     * Publicaciones del usuario (mi muro)
     */
    suspend fun find(dataRequest: FindPostRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLCOMMUNICATION", ServiceCommunicationSM.POST_FIND)
        ktorClient.addHeaderSMCommunication()
        return ktorClient.smNodeRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * Publicaciones enviadas al usuario (linea de tiempo)
     */
    suspend fun findDestinatary(dataRequest: FindSendPostRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLCOMMUNICATION", ServiceCommunicationSM.POST_FIND_SEND)
        ktorClient.addHeaderSMCommunication()
        return ktorClient.smNodeRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * Read confirmation goes through post like the finds; only delete uses another verb.
     */
    suspend fun confirm(dataRequest: PostConfirmReadRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLCOMMUNICATION", ServiceCommunicationSM.POST_READ_CONFIRM)
        ktorClient.addHeaderSMCommunication()
        return ktorClient.smNodeRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * Conteo de reacciones de una publicacion
     */
    suspend fun findCountDetail(dataRequest: FindPostCountDetailRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLCOMMUNICATION", ServiceCommunicationSM.POST_POST_COUNT)
        ktorClient.addHeaderSMCommunication()
        return ktorClient.smNodeRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun delete(dataRequest: DeletePostRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLCOMMUNICATION", ServiceCommunicationSM.POST_DELETE)
        ktorClient.addHeaderSMCommunication()
        // The only call here sent with ktorClient::Delete; the others use post.
        return ktorClient.smNodeRequest(url, dataRequest, ktorClient::Delete)
    }
}
