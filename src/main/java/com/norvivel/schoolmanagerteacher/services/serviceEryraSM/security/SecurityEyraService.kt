/*
 * Sends the login, user creation and user sync requests to the endpoint group keyed by
 * "SMBASEURLEYRA". Each method builds the address from that key and a fixed path, then calls
 * addHeaderSMEyra on the client. It then hands the address, the request body and the client's post
 * or put function to smNodeRequest, and returns its ClientResponse unchanged.
 */
package com.norvivel.schoolmanagerteacher.services.serviceEryraSM.security

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.comunication.user.UserRequest
import com.norvivel.schoolmanagerteacher.services.request.security.LoginRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class SecurityEyraService(val context: Context) {
    /**
     * Cliente de Ktor para realizar las petciones http
     */
    private var ktorClient: KtorClient = KtorClient(context)

    suspend fun login(dataRequest: LoginRequest): ClientResponse {
        var url = this.ktorClient.url("SMBASEURLEYRA", "/security/user/login")
        // addHeaderSMEyra runs before smNodeRequest in each method here, so keep that order when
        // adding endpoints to this service.
        this.ktorClient.addHeaderSMEyra()
        return this.ktorClient.smNodeRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun createUser(dataRequest: UserRequest): ClientResponse {
        var url = this.ktorClient.url("SMBASEURLEYRA", "/security/user/create")
        this.ktorClient.addHeaderSMEyra()
        return this.ktorClient.smNodeRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun syncUser(dataRequest: UserRequest): ClientResponse {
        var url = this.ktorClient.url("SMBASEURLEYRA", "/security/user/sync")
        this.ktorClient.addHeaderSMEyra()
        // Sync is sent with put, while login and create use post.
        return this.ktorClient.smNodeRequest(url, dataRequest, ktorClient::put)
    }
}
