/*
 * Serializable response carrying an HTTP status, an optional numeric code, and message, error and
 * result text.
 */
package com.norvivel.schoolmanagerteacher.services.response

import io.ktor.http.HttpStatusCode

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class ClientResponse {
    /**
     * Contextual means the HttpStatusCode serializer must be registered in the serializers module
     * used at runtime.
     */
    @Contextual
    var status: HttpStatusCode? = null
    var code: Int? = null
    var message: String = ""
    var error: String = ""
    var result: String = ""
}
