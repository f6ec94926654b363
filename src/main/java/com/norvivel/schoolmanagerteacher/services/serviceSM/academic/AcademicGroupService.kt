/*
 * Looks up academic groups by posting a FindAcademicGroupRequest to the group find path under the
 * "SMBASEURLSM" key through smRequest, and returns the ClientResponse as given.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.academic

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAcademicGroupRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class AcademicGroupService (val context: Context) {
    /**
     * Cliente de Ktor para realizar las petciones http
     */
    private var ktorClient: KtorClient = KtorClient(context)


    suspend fun find(dataRequest: FindAcademicGroupRequest): ClientResponse {
        var url = this.ktorClient.url("SMBASEURLSM", "/academic/academicgroup/find")
        // Uses post for this lookup, as do the other find calls in these services.
        return this.ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

}
