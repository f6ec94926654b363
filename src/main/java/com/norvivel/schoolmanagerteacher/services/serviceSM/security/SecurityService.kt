/*
 * Sends login, token refresh and the password recovery requests through smRequest, with every
 * endpoint resolved from the SMBASEURLSM key. The two recovery calls go under
 * /security/passwordchangerequest: one path ends in sendCode and the other in
 * changePasswordWhithCode.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.security

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.security.ChangePasswordRequest
import com.norvivel.schoolmanagerteacher.services.request.security.GetCodeRecoveryPasswordRequest
import com.norvivel.schoolmanagerteacher.services.request.security.LoginRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class SecurityService(val context: Context) {
    private var ktorClient = KtorClient(context)

    suspend fun login(dataRequest: LoginRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/security/user/login")
        return ktorClient.smRequest(url , dataRequest, ktorClient::post)
    }

    /**
     * This call takes the same LoginRequest type as login; only the endpoint path differs.
     */
    suspend fun refreshToken(dataRequest: LoginRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/security/user/refreshtoken")
        return ktorClient.smRequest(url , dataRequest, ktorClient::post)
    }

    suspend fun recoveryPassword(dataRequest: GetCodeRecoveryPasswordRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/security/passwordchangerequest/sendCode")
        return ktorClient.smRequest(url , dataRequest, ktorClient::post)
    }

    suspend fun changePassword(dataRequest: ChangePasswordRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/security/passwordchangerequest/changePasswordWhithCode")
        // This is the only call in the file sent with the client's put function instead of post.
        return ktorClient.smRequest(url , dataRequest, ktorClient::put)
    }
}
