/*
 * Sends photo-upload create and update requests to the backend through one shared KtorClient. Each
 * method builds its endpoint from the "SMBASEURLSM" key plus a fixed path, then passes the request
 * body and an HTTP verb function to smRequest, which returns the ClientResponse.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.uploadFile

import android.content.Context
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.uploadFile.CreateUploadFileRequest
import com.norvivel.schoolmanagerteacher.services.request.uploadFile.UpdateUploadFileRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class UploadFileService(val context: Context) {
    private var ktorClient: KtorClient =
        KtorClient(context)
    private var util: Utilities = Utilities(context)

    suspend fun createUploadPhoto(dataRequest: CreateUploadFileRequest): ClientResponse {
        val endpoint = ktorClient.url("SMBASEURLSM", "/uploadfile/uploadphoto/create")
        // The verb is handed over as a function reference, so smRequest makes the actual POST
        // call.
        return ktorClient.smRequest(endpoint, dataRequest, ktorClient::post)
    }

    suspend fun updateUploadPhoto(dataRequest: UpdateUploadFileRequest): ClientResponse {
        val endpoint = ktorClient.url("SMBASEURLSM", "/uploadfile/uploadphoto/update")
        // Same flow as creation; only the path, the request type and PUT instead of POST differ.
        return ktorClient.smRequest(endpoint, dataRequest, ktorClient::put)
    }
}
