/*
 * Sends a support-ticket qualification to the "/sla/qualificationticket/create" path through a
 * KtorClient built from the given context.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.sla

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.sla.QualificationSupportTicketRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class QualificationService(val context: Context) {
    private var ktorClient: KtorClient = KtorClient(context)
    suspend fun qualificationTicket(dataRequest: QualificationSupportTicketRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/qualificationticket/create")
        // The ktorClient::post reference selects post, and smRequest's ClientResponse is returned
        // unchanged to the caller.
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }
}
