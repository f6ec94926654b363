/*
 * Sends subject-grade operations to the server. Each suspend method pairs a request object with a
 * fixed path under the base URL found by the key SMBASEURLSM. It then hands both to
 * ktorClient.smRequest, along with a reference to the HTTP verb method to use. Every method shares
 * the one KtorClient built at construction and keeps no other state, so calls can come in any
 * order. Each returns the ClientResponse from smRequest unchanged.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.academic

import android.content.Context
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.academic.CaptureSubjectGradeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.DeleteSubjectGradeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.ExtraordinaryCaptureRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindSubjectGradeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FinishUnitSubjectGradeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.RoundingSubjectGradeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateExtraordinaryRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateSubjectGradeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateSubjectGradeWeighingRequest
import com.norvivel.schoolmanagerteacher.services.request.assistance.alumn.CreateAssistanceRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class SubjectGradeService(val context: Context) {
    /**
     * Built once per service from the given context and reused by every call below.
     */
    private var ktorClient = KtorClient(context)

    suspend fun Capture(dataRequest: CaptureSubjectGradeRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM","/academic/subjectgrade/capture")
        // The verb is passed as a function reference, so smRequest chooses when to call post;
        // swapping it for put changes only the HTTP method, not the path or body.
        return ktorClient.smRequest(url,dataRequest,ktorClient:: post)
    }

    /**
     * Posts to the assistance create path rather than a subjectgrade one, and takes an assistance
     * request type.
     */
    suspend fun create(dataRequest: CreateAssistanceRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM","/academic/assistance/create")
        return ktorClient.smRequest(url,dataRequest,ktorClient:: post)
    }

    suspend fun find(dataRequest: FindSubjectGradeRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM","/academic/subjectgrade/find")
        return ktorClient.smRequest(url,dataRequest,ktorClient:: post)
    }

    suspend fun update(dataRequest: UpdateSubjectGradeRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM","/academic/subjectgrade/update")
        // The update calls here and below use put, while capture, find, rounding, finishunit and
        // the extraordinary capture use post.
        return ktorClient.smRequest(url,dataRequest,ktorClient:: put)
    }

    suspend fun updateLine(dataRequest: UpdateSubjectGradeWeighingRequest): ClientResponse
    {
        val url = ktorClient.url("SMBASEURLSM","/academic/subjectgrade/updateweighing")
        return ktorClient.smRequest(url,dataRequest,ktorClient:: put)
    }

    suspend fun roundingSubjectGrade(dataRequest: RoundingSubjectGradeRequest): ClientResponse
    {
        val url = ktorClient.url("SMBASEURLSM","/academic/subjectgrade/rounding")
        return ktorClient.smRequest(url,dataRequest,ktorClient:: post)
    }

    suspend fun finishUnit(dataRequest: FinishUnitSubjectGradeRequest): ClientResponse
    {
        val url = ktorClient.url("SMBASEURLSM","/academic/subjectgrade/finishunit")
        return ktorClient.smRequest(url,dataRequest,ktorClient:: post)
    }

    suspend fun captureExtraordinary (dataRequest: ExtraordinaryCaptureRequest): ClientResponse
    {
        val url = ktorClient.url("SMBASEURLSM","/academic/subjectgrade/extraordinary")
        return ktorClient.smRequest(url,dataRequest,ktorClient:: post)
    }

    suspend fun updateExtraordinary(dataRequest: UpdateExtraordinaryRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/academic/subjectgrade/updateextraordinary")
        return ktorClient.smRequest(url,dataRequest,ktorClient:: put)
    }

    suspend fun Delete(dataRequest: DeleteSubjectGradeRequest): ClientResponse {
        val url = ktorClient.url("SMBASEURLSM", "/academic/subjectgrade/delete")
        // Passes the client's Delete verb reference and still supplies the request object as data,
        // like the other calls.
        return ktorClient.smRequest(url,dataRequest,ktorClient:: Delete)
    }
}
