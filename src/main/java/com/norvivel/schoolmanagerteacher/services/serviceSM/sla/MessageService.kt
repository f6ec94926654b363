/*
 * Sends support-ticket ("sla") requests: each suspend method builds an endpoint from the
 * "SMBASEURLSM" key plus a fixed path, then hands it, the typed request and an HTTP verb to the
 * service's one KtorClient through smRequest. Methods keep no state besides that client, need no
 * call order, and return smRequest's ClientResponse as is.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.sla

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.comunication.ReadMessageRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.AddMessageFileRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.CreateSupportTicketRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.FindCategoryRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.FindMobileMessageRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.FindMobileSupportTicketRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class MessageService(val context: Context) {
    /**
     * Created once per MessageService from its context, so every method here shares the same
     * client instance.
     */
    private var ktorClient: KtorClient = KtorClient(context)
    suspend fun setReadMessage(dataRequest: ReadMessageRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/message/read")
        // The verb is chosen by the function reference: this call and addMessageTicket pass put,
        // every other method here passes post.
        return ktorClient.smRequest(url, dataRequest, ktorClient::put)
    }

    suspend fun findCategory(dataRequest: FindCategoryRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/category/find")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun findTicket(dataRequest: FindMobileSupportTicketRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/supportticket/findmobile")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * Shares the /sla/message prefix with setReadMessage and addMessageTicket, but fetches
     * messages by post rather than put.
     */
    suspend fun findMessageTicket(dataRequest: FindMobileMessageRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/message/findmobile")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun createTicket(dataRequest: CreateSupportTicketRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/supportticket/create")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun addMessageTicket(dataRequest: AddMessageFileRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/message/addmessagefile")
        return ktorClient.smRequest(url, dataRequest, ktorClient::put)
    }
}
