/*
 * Sends student lookups to a remote service. Each method takes a typed request, has KtorClient
 * build an address from the SMBASEURLSM key plus an endpoint path, then passes that address, the
 * request and KtorClient's post function to smRequest, returning its ClientResponse unchanged. The
 * methods share only the client made from the Context at construction and need no call order.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.alumn

import android.content.Context
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnByFilterRequest
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnDoorByTutorRequest
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnExtraordinaryRequest
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnFamilyRelationshipRequest
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnFieldFormativeRequest
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnQualExtraOrOrdinaryRequest
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnStatusRequest
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnTeachesRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

class AlumnService(val context: Context) {
    /**
     * One client per service instance, built from the same Context; every endpoint call below goes
     * through it.
     */
    private var ktorClient: KtorClient = KtorClient(context)
    private var util: Utilities = Utilities(context)

    /**
     * Suspends until smRequest returns, so callers must run it inside a coroutine.
     */
    suspend fun findAlumnTeacherTeaches(dataRequest: FindAlumnTeachesRequest): ClientResponse {
        val url = ktorClient.url(
            "SMBASEURLSM",
            "/alumn/alumnteacherteaches/find"
        )
        // post is passed as a function reference rather than called here, so smRequest performs
        // the call and forms the ClientResponse; this method adds no handling of its own.
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * Despite the FinalAverage wording, this posts to the findalumnqualextraorordinary path.
     */
    suspend fun findAlumnFinalAverageTeacherTeaches(dataRequest: FindAlumnQualExtraOrOrdinaryRequest): ClientResponse {
        val url = ktorClient.url(
            "SMBASEURLSM",
            "/alumn/alumnteacherteaches/findalumnqualextraorordinary"
        )
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun findAlumnExtraodinary(dataRequest: FindAlumnExtraordinaryRequest): ClientResponse {
        val url = ktorClient.url(
            "SMBASEURLSM",
            "/alumn/alumnteacherteaches/findextraordinary"
        )
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * Uses the statusalumn route, not alumnteacherteaches.
     */
    suspend fun findStatusAlumn(dataRequest: FindAlumnStatusRequest): ClientResponse {
        val url = ktorClient.url(
            "SMBASEURLSM",
            "/alumn/statusalumn/find"
        )
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun findAlumnFamilyRelationship(dataRequest: FindAlumnFamilyRelationshipRequest): ClientResponse {
        val url = ktorClient.url(
            "SMBASEURLSM",
            "/alumn/familyrelationship/find"
        )
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    /**
     * The only method that posts to the alumn/alumn route.
     */
    suspend fun findAlumnByFilter(dataRequest: FindAlumnByFilterRequest): ClientResponse {
        val url = ktorClient.url(
            "SMBASEURLSM",
            "/alumn/alumn/findalumnbyfilter"
        )
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun findAlumnFieldFormative(dataRequest: FindAlumnFieldFormativeRequest): ClientResponse {
        val url = ktorClient.url(
            "SMBASEURLSM",
            "/alumn/alumnteacherteaches/findalumnfieldformative"
        )
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }

    suspend fun findAlumnDoorByTutor(dataRequest: FindAlumnDoorByTutorRequest): ClientResponse {
        // Unlike the other methods, this path sits under academicinfraestructure rather than
        // alumn, yet it still resolves against the SMBASEURLSM key.
        val url = ktorClient.url(
            "SMBASEURLSM",
            "/academicinfraestructure/door/findalumnbytutor"
        )
        return ktorClient.smRequest(url, dataRequest, ktorClient::post)
    }
}
