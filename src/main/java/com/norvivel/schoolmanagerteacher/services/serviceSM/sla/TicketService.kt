/*
 * Wraps the server's SLA support-ticket endpoints so callers can list statuses, categories, agents
 * and policies, find tickets and messages, and create, update, close or reassign tickets. Each
 * method pairs the base-URL key "SMBASEURLSM" with a fixed path through ktorClient.url, then sends
 * the result through the same client. Only getTicketStatus uses smGetRequest, with no body. Every
 * other call goes through smRequest with the caller's request object and a reference to the
 * client's post or put. The class keeps no state of its own beyond that client, so the calls need
 * no set order.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.sla

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.sla.AddMessageFileRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.CloseSupportTicketRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.CreateMessageRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.CreateSupportTicketRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.CreateTicketFromOrganizationRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.FindAgentConfigurationRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.FindAgentRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.FindCategoryRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.FindMobileMessageRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.FindMobileSupportTicketRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.FindSlaPolicyRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.FindWebSupportTicketRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.UpdateSupportTicketRequest
import com.norvivel.schoolmanagerteacher.services.request.sla.UpdateTicketAssignmentRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * The Context is only used to build the KtorClient below.
 */
class TicketService (
    val context: Context
){
    /**
     * Created once when the service is constructed and shared by every method, so all calls from
     * one TicketService go through the same client instance.
     */
    private var ktorClient = KtorClient(context)

    /**
     * The path segments after statussupportticket are fixed here, so callers cannot change them;
     * the ClientResponse from smGetRequest is returned as is, without checks or parsing.
     */
    suspend fun getTicketStatus(): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/statussupportticket/1/50")
        return ktorClient.smGetRequest(url)
    }

    /**
     * Lookups in this class send their filter as the body of a POST through smRequest instead of
     * as query parameters, so a FindCategoryRequest travels in the request body.
     */
    suspend fun findCategory(dataRequest: FindCategoryRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/category/find")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun findAgents(dataRequest: FindAgentConfigurationRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/agentconfiguration/find")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun findAgent(dataRequest: FindAgentRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/agent/find")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * Takes FindMobileSupportTicketRequest and calls the findmobile path, while findWebTicket
     * takes a different request type and calls listweb.
     */
    suspend fun findTicket(dataRequest: FindMobileSupportTicketRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/supportticket/findmobile")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun findWebTicket(dataRequest: FindWebSupportTicketRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/supportticket/listweb")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun findMessageTicket(dataRequest: FindMobileMessageRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/message/findmobile")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun createTicket(dataRequest: CreateSupportTicketRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/supportticket/create")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * Changes to an existing ticket pass ktorClient::put, while creations pass ktorClient::post;
     * the function reference chosen decides which method smRequest sends.
     */
    suspend fun updateTicket(dataRequest: UpdateSupportTicketRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/supportticket/update")
        return ktorClient.smRequest(url, dataRequest, ktorClient::put)
    }

    suspend fun closeTicket(dataRequest: CloseSupportTicketRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/supportticket/close")
        return ktorClient.smRequest(url, dataRequest, ktorClient::put)
    }

    /**
     * Same POST pattern as createTicket, but with its own request type and the
     * createfromorganization path.
     */
    suspend fun createTicketFromOrganization(dataRequest: CreateTicketFromOrganizationRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/supportticket/createfromorganization")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * Sent with put even though it adds a message, unlike createAgentMessageTicket below, which
     * posts under the same /sla/message prefix.
     */
    suspend fun addMessageTicket(dataRequest: AddMessageFileRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/message/addmessagefile")
        return ktorClient.smRequest(url, dataRequest, ktorClient::put)
    }

    suspend fun createAgentMessageTicket(dataRequest: CreateMessageRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/message/create")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * Assignment changes go to their own ticketassignment path rather than through updateTicket,
     * again with put.
     */
    suspend fun updateTicketAssignment(dataRequest: UpdateTicketAssignmentRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/ticketassignment/update")
        return ktorClient.smRequest(url, dataRequest, ktorClient::put)
    }

    /**
     * Returns the raw ClientResponse, as every method here does; interpreting the result is left
     * to the caller.
     */
    suspend fun findSlaPolicy(dataRequest: FindSlaPolicyRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/sla/slapolicy/find")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }
}
