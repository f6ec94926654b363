/*
 * Offers one suspend lookup of evaluation criteria. The request is posted through smRequest to an
 * address that the KtorClient, built once in init from the context, derives from the base key and
 * the endpoint path.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.academic

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.academic.FindEvaluationCriteriaRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class EvaluationCriteriaService (val context: Context) {
    private var ktorClient : KtorClient

    init {
        ktorClient = KtorClient(context)
    }

    suspend fun Find (dataRequest: FindEvaluationCriteriaRequest) : ClientResponse {
        val url : String = ktorClient.url("SMBASEURLSM","/academic/evaluationcriteria/find")
        return ktorClient.smRequest(url,dataRequest,ktorClient::post)
    }
}
