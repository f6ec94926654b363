/*
 * Sends delivery find, delivery check and biometric find requests to the service under the
 * SMBASEURLEYRA base key. Each method builds its URL, calls addHeaderSMEyra on the shared client,
 * then passes the body and the client's post or put function to smNodeRequest, whose
 * ClientResponse it returns.
 */
package com.norvivel.schoolmanagerteacher.services.serviceEryraSM.deliveryAlumn

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.eyra.delivery.DeliveryCheckRequest
import com.norvivel.schoolmanagerteacher.services.request.eyra.delivery.FindBiometricRequest
import com.norvivel.schoolmanagerteacher.services.request.eyra.delivery.FindDeliveryRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class DeliveryAlumnService(val context : Context) {
    /**
     * One client per service instance, shared by all three methods.
     */
    private var ktorClient = KtorClient(context)

    suspend fun find(dataRequest: FindDeliveryRequest) : ClientResponse {
        val url = ktorClient.url("SMBASEURLEYRA", "/delivery/deliveryalumn/find")
        ktorClient.addHeaderSMEyra()
        return ktorClient.smNodeRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * Unlike the two find methods, check sends a whole list in a single request and uses PUT
     * instead of POST.
     */
    suspend fun check(dataRequest: List<DeliveryCheckRequest>) : ClientResponse {
        val url = ktorClient.url("SMBASEURLEYRA", "/delivery/deliveryalumn/check")
        ktorClient.addHeaderSMEyra()
        return ktorClient.smNodeRequest(url, dataRequest, ktorClient::put)
    }
    suspend fun findBiometric(dataRequest: FindBiometricRequest) : ClientResponse {
        val url = ktorClient.url("SMBASEURLEYRA", "/delivery/biometric/find")
        ktorClient.addHeaderSMEyra()
        return ktorClient.smNodeRequest(url, dataRequest, ktorClient::post)
    }
}
