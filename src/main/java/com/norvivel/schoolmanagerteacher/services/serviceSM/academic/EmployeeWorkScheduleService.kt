/*
 * Exposes a work schedule lookup and an assistance-employee creation as suspend calls. Both are
 * posted through smRequest to addresses built from the same base key by one KtorClient, which is
 * created when the service is constructed.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.academic

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.academic.CreateAssistanceEmployeeRequest
import com.norvivel.schoolmanagerteacher.services.request.schedule.FindWorkScheduleRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class EmployeeWorkScheduleService (val context: Context) {
    private var ktorClient : KtorClient

    init {
        ktorClient = KtorClient(context)
    }

    suspend fun find(dataRequest : FindWorkScheduleRequest) : ClientResponse {
        val url : String       = ktorClient.url("SMBASEURLSM","/employee/workschedule/find")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * Although grouped with the schedule lookup, this posts to an academic path rather than the
     * employee workschedule one, so the two calls reach different server modules.
     */
    suspend fun create (dataRequest : CreateAssistanceEmployeeRequest) : ClientResponse {
        val url : String = ktorClient.url("SMBASEURLSM", "/academic/assistanceemployee/create")
        return ktorClient.smRequest(url,dataRequest,ktorClient::post)
    }
}
