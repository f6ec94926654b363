/*
 * Runs a suspend request function on a url and body, returning its response on success; any thrown
 * exception becomes a fresh ClientResponse whose error text names the failure kind, logged under
 * the smRequest tag.
 */
package com.norvivel.schoolmanagerteacher.services.client

import android.util.Log
import com.google.gson.JsonSyntaxException
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse
import java.io.IOException

suspend fun smRequestCall(method: suspend (String, String) -> ClientResponse, url: String, request: String?): ClientResponse {
    val response = ClientResponse()

    return try {
        method(url, request!!)
    } catch (e: IOException) {
        Log.e("smRequest", "Network error: ${e.localizedMessage} from $url", e)
        response.error = "Network error: ${e.localizedMessage}"
        response
    } catch (e: JsonSyntaxException) {
        Log.e("smRequest", "JSON parsing error: ${e.localizedMessage} from $url", e)
        response.error = "JSON parsing error: ${e.localizedMessage}"
        response
    } catch (e: Exception) {
        Log.e("smRequest", "Unexpected error: ${e.localizedMessage} from $url", e)
        response.error = "Unexpected error: ${e.localizedMessage}"
        response
    }
}
