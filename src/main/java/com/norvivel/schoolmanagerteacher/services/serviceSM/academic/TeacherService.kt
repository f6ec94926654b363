/*
 * Exposes the teacher endpoints of the academic API as suspend calls, each returning the
 * ClientResponse from smRequest. Every method builds its address with ktorClient.url from the same
 * first argument and a fixed path. It then hands that address, the caller's request object and a
 * reference to the client's post or put function to smRequest, which carries out the call. The
 * methods share only the one client, and none needs another to run first.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.academic

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.academic.AddDefaultAlumnInsigniaRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.AddTeacherInsigniaRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindTeacherInsigniaRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindTeacherRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.RemoveTeacherInsigniaRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateTeacherRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class TeacherService(val context: Context) {
    /**
     * Built once per service from the given context and reused by every call below, so all
     * requests from one instance go through the same client.
     */
    private var ktorClient: KtorClient = KtorClient(context)

    /**
     * The lookup passes the post function rather than a get, just as every insignia call does.
     */
    suspend fun find(dataRequest: FindTeacherRequest): ClientResponse
            = ktorClient.smRequest(ktorClient.url("SMBASEURLSM", "/academic/teacher/find"), dataRequest, ktorClient::post)
    /**
     * Update is the only call in this class that passes put instead of post.
     */
    suspend fun update(dataRequest: UpdateTeacherRequest): ClientResponse
            = ktorClient.smRequest(ktorClient.url("SMBASEURLSM", "/academic/teacher/update"), dataRequest, ktorClient::put)

    //insignia
    suspend fun FindTeacherInsignia(dataRequest: FindTeacherInsigniaRequest): ClientResponse
            = ktorClient.smRequest(ktorClient.url("SMBASEURLSM", "/academic/teacher/findinsignia"), dataRequest, ktorClient::post)

    suspend fun AddTeacherInsignia(dataRequest: AddTeacherInsigniaRequest): ClientResponse
            = ktorClient.smRequest(ktorClient.url("SMBASEURLSM", "/academic/teacher/addinsignia"), dataRequest, ktorClient::post)

    /**
     * Removal also goes through post, so smRequest gets the same verb as for adding.
     */
    suspend fun RemoveTeacherInsignia(dataRequest: RemoveTeacherInsigniaRequest): ClientResponse
            = ktorClient.smRequest(ktorClient.url("SMBASEURLSM", "/academic/teacher/removeinsignia"), dataRequest, ktorClient::post)

    suspend fun AddDefaultTeacherInsignia(dataRequest: AddDefaultAlumnInsigniaRequest): ClientResponse
            = ktorClient.smRequest(ktorClient.url("SMBASEURLSM", "/academic/teacher/adddefaultinsignia"), dataRequest, ktorClient::post)
}
