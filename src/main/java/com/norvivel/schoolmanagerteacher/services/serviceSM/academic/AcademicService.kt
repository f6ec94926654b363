/*
 * Wraps four academic endpoints under the "SMBASEURLSM" key: finding additional field values,
 * updating them, finding the additional field definitions and finding the school documents. Each
 * method builds the address from the key and a fixed path. It passes that address, the request
 * body and the client's post or put to smRequest. The service keeps no state of its own besides
 * the client.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.academic

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAdditionalFieldRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAdditionalFieldsValueRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindMySchoolDocumentsRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateAdditionalFieldsValueRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class AcademicService (val context: Context) {
    /**
     * Cliente de Ktor para realizar las petciones http
     */
    private var ktorClient: KtorClient = KtorClient(context)


    suspend fun findAdditionalFieldValues(dataRequest: FindAdditionalFieldsValueRequest): ClientResponse {
        var url = this.ktorClient.url("SMBASEURLSM", "/academic/additionalfieldvalue/find")
        return this.ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun updateAdditionalFieldValues(dataRequest: UpdateAdditionalFieldsValueRequest): ClientResponse {
        var url = this.ktorClient.url("SMBASEURLSM", "/academic/additionalfieldvalue/update")
        // Only the update is sent with put; the three find calls use post and carry their criteria
        // in the request body.
        return this.ktorClient.smRequest(url, dataRequest, ktorClient::put)
    }

    suspend fun findAdditionalField(dataRequest: FindAdditionalFieldRequest): ClientResponse {
        var url = this.ktorClient.url("SMBASEURLSM", "/academic/additionalfield/find")
        return this.ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun findMySchoolDocuments(dataRequest: FindMySchoolDocumentsRequest): ClientResponse {
        var url = this.ktorClient.url("SMBASEURLSM", "/academic/myschooldocuments/find")
        return this.ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

}
