/*
 * Runs a suspend request function on a url and body, returning its response on success; any thrown
 * exception becomes a fresh ClientResponse whose error text names the failure kind, logged under
 * the communicationRequest tag.
 */
package com.norvivel.schoolmanagerteacher.services.client

import android.util.Log
import com.google.gson.JsonSyntaxException
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse
import java.io.IOException

suspend fun smNodeRequestCall(method: suspend (String, String) -> ClientResponse, url: String, request: String?): ClientResponse {
    val response = ClientResponse()

    return try {
        // A null request throws here and is reported by the final catch as an unexpected error.
        method(url, request!!)
    } catch (e: IOException) {
        Log.e("communicationRequest", "Network error: ${e.localizedMessage} from $url", e)
        response.error = "Network error: ${e.localizedMessage}"
        response
    } catch (e: JsonSyntaxException) {
        Log.e("communicationRequest", "JSON parsing error: ${e.localizedMessage} from $url", e)
        response.error = "JSON parsing error: ${e.localizedMessage}"
        response
    } catch (e: Exception) {
        Log.e("communicationRequest", "Unexpected error: ${e.localizedMessage} from $url", e)
        response.error = "Unexpected error: ${e.localizedMessage}"
        response
    }
}
