/*
 * Sends a notification request through the communication service's SendNotification on servicesWS
 * and returns the ClientResponse unexamined, leaving any error checking to the caller.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.comunication.SendNotificacionRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun PostAddActitivity.requestSendNotification(request: SendNotificacionRequest): ClientResponse {
    return servicesWS
        .comunicationService()
        .SendNotification(dataRequest = request)
}
