/*
 * Sends a communication notification: the caller's request goes through a KtorClient built from
 * the given Context and is posted to the notification path under the SMBASEURLSM base key.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.comunication

import android.content.Context
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.comunication.SendNotificacionRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class CommunicationService {
    private var ktorClient   :   KtorClient
    val context              :   Context
    private var util         :   Utilities

    constructor(context: Context){
        this.ktorClient  = KtorClient(context)
        this.context    =   context
        this.util       =   Utilities(context)
    }

    /**
     * The request object is handed to smRequest unconverted, along with the client's post method
     * as a reference, and whatever ClientResponse comes back is returned as is.
     */
    suspend fun SendNotification(dataRequest: SendNotificacionRequest): ClientResponse {
        val url      = this.ktorClient.url("SMBASEURLSM","/comunication/notification/sendnoticomuni")
        return this.ktorClient.smRequest(url,dataRequest,this.ktorClient::post);
    }
}
