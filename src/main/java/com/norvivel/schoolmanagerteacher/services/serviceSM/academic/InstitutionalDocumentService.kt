/*
 * Posts a JSON body to the finddocumentabout endpoint and returns the server's ClientResponse. The
 * body is serialized with the Gson instance from Utilities, and the post runs on the IO
 * dispatcher. The calling thread waits for it, since the method is not a suspend function.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.academic

import android.content.Context
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class InstitutionalDocumentService(val context: Context) {
    internal var ktorClient = KtorClient(context)
    private var util: Utilities = Utilities(context)

    fun findDocumentAbout(): ClientResponse {
        val url =
            ktorClient.url("SMBASEURLSM", "/academic/institutionaldocument/finddocumentabout")
        var request = {}


        val await = util.gson.toJson(request)
        var result = ClientResponse()
        // runBlocking holds the calling thread until the post returns, so a call from the main
        // thread waits out the whole request. Only Exception subclasses are caught here.
        runBlocking {
            try {
                result = withContext(Dispatchers.IO) {
                    ktorClient.post(url, await)
                }
            } catch (ex: Exception) {
                // On failure the empty response is returned
            }
        }
        return result
    }
}
