/*
 * Exposes the teacher-teaches endpoints as suspend calls that find records and start or finish
 * one. Each call resolves its address through ktorClient.url from the same first argument and a
 * fixed path. It then passes that address, the request and the client's post or put function to
 * smRequest, whose ClientResponse it returns unchanged.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.academic

import android.content.Context
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.academic.FindTeacherTeachesRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FinishTeacherTeachesRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.StartTeacherTeachesRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class TeacherTeachesService(val context: Context) {
    /**
     * Each instance builds its own KtorClient from the context it was given.
     */
    private var ktorClient: KtorClient = KtorClient(context)
    private var util: Utilities = Utilities(context)

    suspend fun find(dataRequest: FindTeacherTeachesRequest): ClientResponse
            = ktorClient.smRequest(ktorClient.url("SMBASEURLSM", "/academic/teacherteaches/find"), dataRequest, ktorClient::post)

    /**
     * Start and finish both pass put, while find passes post.
     */
    suspend fun StartTeacherTeaches(dataRequest: StartTeacherTeachesRequest): ClientResponse
            = ktorClient.smRequest(ktorClient.url("SMBASEURLSM", "/academic/teacherteaches/startteacherteaches"), dataRequest, ktorClient::put)


    suspend fun FinalizeTeacherTeaches(dataRequest: FinishTeacherTeachesRequest): ClientResponse
            = ktorClient.smRequest(ktorClient.url("SMBASEURLSM", "/academic/teacherteaches/finishteacherteaches"), dataRequest, ktorClient::put)
}
