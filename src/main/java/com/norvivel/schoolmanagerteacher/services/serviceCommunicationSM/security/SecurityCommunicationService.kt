/*
 * Login and user calls to the communication server. Each method builds the URL from the
 * SMBASEURLCOMMUNICATION key and an endpoint constant, then sets the communication headers. It
 * then passes the body and a verb function reference to smNodeRequest. createUser and syncUser
 * both take a UserRequest and differ only in endpoint and verb.
 */
package com.norvivel.schoolmanagerteacher.services.serviceCommunicationSM.security

import android.content.Context
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.service.ServiceCommunicationSM
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.comunication.user.UserRequest
import com.norvivel.schoolmanagerteacher.services.request.security.LoginRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class SecurityCommunicationService(val context: Context) {
    /**
     * Cliente de Ktor para realizar las petciones http
     */
    private var ktorClient: KtorClient = KtorClient(context)

    /**
     * The LoginRequest body is sent with post, and the ClientResponse comes back unchanged for the
     * caller to read.
     */
    suspend fun login(dataRequest: LoginRequest): ClientResponse {
        val url = this.ktorClient.url("SMBASEURLCOMMUNICATION", ServiceCommunicationSM.LOGIN)
        this.ktorClient.addHeaderSMCommunication()
        return this.ktorClient.smNodeRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun createUser(dataRequest: UserRequest): ClientResponse {
        val url = this.ktorClient.url("SMBASEURLCOMMUNICATION", ServiceCommunicationSM.USER_CREATE)
        this.ktorClient.addHeaderSMCommunication()
        return this.ktorClient.smNodeRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * Sync uses ktorClient::put where create uses post, with the same UserRequest body.
     */
    suspend fun syncUser(dataRequest: UserRequest): ClientResponse {
        val url = this.ktorClient.url("SMBASEURLCOMMUNICATION", ServiceCommunicationSM.USER_SYNC)
        this.ktorClient.addHeaderSMCommunication()
        return this.ktorClient.smNodeRequest(url, dataRequest, ktorClient::put)
    }
}
