/*
 * Looks up academic degrees by posting a FindAcademicDegreeRequest to the degree find path under
 * the "SMBASEURLSM" key through smRequest.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.academic

import android.content.Context
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAcademicDegreeRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class AcademicdegreeService (val context: Context) {
    /**
     * Cliente de Ktor para realizar las petciones http
     */
    private var ktorClient: KtorClient = KtorClient(context)
    private var util: Utilities = Utilities(context)

    /**
     * Returns whatever ClientResponse smRequest yields; unlike the security service's methods, no
     * header call comes before it.
     */
    suspend fun find(dataRequest: FindAcademicDegreeRequest): ClientResponse {
        var url = this.ktorClient.url("SMBASEURLSM", "/academic/academicdegree/find")
        return this.ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

}
