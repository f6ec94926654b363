/*
 * Wraps five employee-related endpoints as suspend calls returning ClientResponse, so each must
 * run inside a coroutine. Every method asks the shared KtorClient for an address built from the
 * same base key and an endpoint path. It then passes that address, the request object and a bound
 * post or put reference to smRequest.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.academic

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.academic.FindEmployeeDocumentRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindEmployeeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateEmployeeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.UploadDocumentRevisionRequest
import com.norvivel.schoolmanagerteacher.services.request.employee.FindDoorEmployeeRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class EmployeeService (val context: Context) {
    /**
     * Created once in init from the constructor's context and reused by every call, so all methods
     * of one instance share a single client.
     */
    private var ktorClient : KtorClient

    init {
        ktorClient = KtorClient(context)
    }

    suspend fun find (dataRequest : FindEmployeeRequest) : ClientResponse {
        val url : String       = ktorClient.url("SMBASEURLSM","/employee/employee/find")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * The only call here that passes put rather than post, so the update goes out with a different
     * HTTP verb than the lookups and the upload.
     */
    suspend fun update (dataRequest : UpdateEmployeeRequest) : ClientResponse {
        val url : String       = ktorClient.url("SMBASEURLSM","/employee/employee/update")
        return ktorClient.smRequest(url, dataRequest, ktorClient::put)
    }

    suspend fun findEmployeeDocument (dataRequest : FindEmployeeDocumentRequest) : ClientResponse {
        val url : String       = ktorClient.url("SMBASEURLSM","/employee/employee/findemploymentdocument")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun uploadDocument (dataRequest : UploadDocumentRevisionRequest) : ClientResponse {
        val url : String       = ktorClient.url("SMBASEURLSM","/employee/employee/uploaddocumentrevision")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * Uses the same base key as the others, but the path leaves the employee prefix for a door
     * assignment endpoint.
     */
    suspend fun findDoorEmployee (dataRequest : FindDoorEmployeeRequest) : ClientResponse {
        val url : String       = ktorClient.url("SMBASEURLSM","/academicinfraestructure/door/findasign")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }
}
