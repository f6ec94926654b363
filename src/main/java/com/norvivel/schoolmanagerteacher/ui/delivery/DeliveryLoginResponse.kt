package com.norvivel.schoolmanagerteacher.ui.delivery

import com.norvivel.schoolmanagerteacher.services.request.security.LoginRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * Llamado del servicio para logearse en el control de acceso
 *
 * @param request objeto con el que se busca la informacion
 * @return objeto ClientResponse responce del servicio
 *
 */
internal suspend fun DeliveryActivity.loginResponse(request: LoginRequest):
        ClientResponse {
    // Login against securytyEyra; the caller must handle the ClientResponse and any exception from
    // the call.
    return servicesWS.securytyEyra().login(request)
}
