/*
 * Fetches campuses through the campus service's find on servicesWS and hands back its
 * ClientResponse without checking the result.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.academic.FindCampusRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun PostAddActitivity.requestCampus(request: FindCampusRequest): ClientResponse{
    return servicesWS
        .campusService()
        .find(dataRequest = request)
}
