/*
 * Sends post-reaction calls to the communication server: setting a reaction with SetMoodRequest
 * and finding a post's reactions. Both methods build the URL from the SMBASEURLCOMMUNICATION key
 * and set the communication headers. They then send the body with the client's post function
 * through smNodeRequest.
 */
package com.norvivel.schoolmanagerteacher.services.serviceCommunicationSM.post

import android.content.Context
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.service.ServiceCommunicationSM
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostMoodRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.SetMoodRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class PostMoodService(val context: Context) {
    private var ktorClient: KtorClient = KtorClient(context)

    /**
     * Sends the post and user ids from SetMoodRequest and returns the ClientResponse as is.
     */
    suspend fun setMood(dataRequest: SetMoodRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLCOMMUNICATION", ServiceCommunicationSM.POST_MOOD_SETMOOD)
        ktorClient.addHeaderSMCommunication()
        return ktorClient.smNodeRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun find(dataRequest: FindPostMoodRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLCOMMUNICATION", ServiceCommunicationSM.POST_MOOD_FIND)
        ktorClient.addHeaderSMCommunication()
        return ktorClient.smNodeRequest(url, dataRequest, ktorClient::post)
    }
}
