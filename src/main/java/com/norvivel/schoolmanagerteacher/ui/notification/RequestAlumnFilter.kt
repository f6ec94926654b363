/*
 * Queries the alumn service's findAlumnByFilter on servicesWS with the given filter request and
 * returns the ClientResponse directly, without inspecting it.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnByFilterRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun PostAddActitivity.requestAlumnFilter(requestAlumns: FindAlumnByFilterRequest): ClientResponse {
    return servicesWS
        .alumnService()
        .findAlumnByFilter(dataRequest = requestAlumns)
}
