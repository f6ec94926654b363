package com.norvivel.schoolmanagerteacher.ui.delivery

import com.norvivel.schoolmanagerteacher.services.request.comunication.user.UserRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * Llamado del servicio para crear usuario responsable
 *
 * @param data objeto que contiene la informacion a guardar en el servicio para crear usuario responsable.
 * @return objeto ClientResponse responce del servicio
 *
 */
internal suspend fun DeliveryActivity.createUserResponse(data: UserRequest): ClientResponse {
    // Uses the securytyEyra service, the same one the login call uses, not the delivery service.
    return servicesWS.securytyEyra().syncUser(data)
}
