/*
 * Removes a device registration for push notifications by calling the removedevice path through
 * the KtorClient's Delete method. deleteDevice forwards a request the caller builds.
 * deleteDeviceCurrent builds its own request from the Android id and user access id stored in
 * preferences, so both preferences must already be saved before it is called.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.comunication

import android.content.Context
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.comunication.DeleteDeviceUserRequest
import com.norvivel.schoolmanagerteacher.services.request.configuration.ConfigurationRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class FireBaseService {
    private var ktorClient   :   KtorClient
    val context              :   Context
    private var util         :   Utilities

    constructor(context: Context){
        this.ktorClient  = KtorClient(context)
        this.context    =   context
        this.util       =   Utilities(context)
    }

    suspend fun deleteDevice(dataRequest: ConfigurationRequest): ClientResponse {
        val url      = this.ktorClient.url("SMBASEURLSM","/comunication/notificationpush/removedevice")
        return this.ktorClient.smRequest(url,dataRequest,this.ktorClient::Delete);
    }

    /**
     * Takes no arguments because the device and user identity come from stored preferences rather
     * than from the caller.
     */
    suspend fun deleteDeviceCurrent(): ClientResponse {
        val url      = this.ktorClient.url("SMBASEURLSM","/comunication/notificationpush/removedevice")
        val smandroidid : String? = this.util.preferences?.getPreference("SMANDROIDID")
        val userAcessId  : String? =   util.preferences?.getPreference("SMUSERACCESSID")
        // Either !! throws NullPointerException when its preference is missing or preferences is
        // null, so the call fails before any request is sent.
        val request :   DeleteDeviceUserRequest   =   DeleteDeviceUserRequest(smandroidid!!,userAcessId!!)
        return this.ktorClient.smRequest(url,request,this.ktorClient::Delete);
    }
}
