/*
 * Sends a FindStudyProgramRequest to the study program find endpoint by passing the URL, the
 * request and KtorClient's post to smRequest, and returns its ClientResponse. Callers must run it
 * inside a coroutine.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.academic

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.academic.FindStudyProgramRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class StudyProgramService(val context: Context) {

    private var ktorClient = KtorClient(context)

    /**
     * Unlike the sibling services, which expose find, callers reach this one as FindStudyProgram.
     */
    suspend fun FindStudyProgram(dataRequest: FindStudyProgramRequest):
            ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/academic/studyprogram/find")
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }
}
