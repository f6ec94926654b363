/*
 * Wraps two human-resources lookups. Each method builds an endpoint address from the SMBASEURLSM
 * key plus a fixed path, then passes it, a body and the client's post function to smRequest, and
 * returns the ClientResponse unchanged.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.humanResources

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.humanResources.FindDepartamentRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class OrganizationService(val context: Context) {
    private var ktorClient = KtorClient(context)

    suspend fun find(): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/humanresources/organizationaltree/findmobile")
        // The organizational tree call has no request object, so an empty string is passed as the
        // body.
        return ktorClient.smRequest(url , "", ktorClient::post)
    }

    suspend fun findDepartament(dataRequest : FindDepartamentRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/humanresources/department/find")
        return ktorClient.smRequest(url , dataRequest, ktorClient::post)
    }
}
