/*
 * Groups four vacation and calendar calls. Each suspend method resolves an endpoint from the
 * SMBASEURLSM key and a fixed path, then posts its typed request through smRequest. The methods
 * share only the client built from the supplied context, and none of them relies on another being
 * called first.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.humanResources

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.humanResources.CreateVacationTicketRequest
import com.norvivel.schoolmanagerteacher.services.request.humanResources.FindCalendarEventsRequest
import com.norvivel.schoolmanagerteacher.services.request.humanResources.FindEmployeeVacationRequest
import com.norvivel.schoolmanagerteacher.services.request.humanResources.FindVacationemployeeRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class VacationEmployeeService(val context: Context) {
    /**
     * The client is created at construction, so each service instance holds its own client, tied
     * to the context it was given.
     */
    private var ktorClient = KtorClient(context)

    suspend fun find(request: FindVacationemployeeRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/humanresources/vacationemployee/find")
        return ktorClient.smRequest(url , request, ktorClient::post)
    }

    /**
     * Unlike find and findCalendarEvents, this endpoint sits under /employee/employee rather than
     * /humanresources.
     */
    suspend fun createVacationTicket(request: CreateVacationTicketRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/employee/employee/vacationticket")
        return ktorClient.smRequest(url , request, ktorClient::post)
    }

    suspend fun findCalendarEvents(request: FindCalendarEventsRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/humanresources/calendarevents/find")
        return ktorClient.smRequest(url , request, ktorClient::post)
    }

    /**
     * This endpoint also sits under /employee/employee, so the file's calls reach two path
     * prefixes on the same base key.
     */
    suspend fun findVacationInfo(request: FindEmployeeVacationRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/employee/employee/findvacationinfo")
        return ktorClient.smRequest(url , request, ktorClient::post)
    }
}
