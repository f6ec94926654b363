package com.norvivel.schoolmanagerteacher.ui.delivery

import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnDoorByTutorRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * Llamado del servicio para recuperar los alumnos en puerta por tutor
 *
 * @param request objeto con el que se busca la informacion
 * @return objeto ClientResponse responce del servicio
 *
 */
internal suspend fun DeliveryActivity.findTutorDoorResponse(request: FindAlumnDoorByTutorRequest):
        ClientResponse {
    // Goes to alumnService; the request is forwarded unchanged, and any exception from the call
    // reaches the caller.
    return servicesWS.alumnService().findAlumnDoorByTutor(request)
}
