package com.norvivel.schoolmanagerteacher.ui.delivery

import com.norvivel.schoolmanagerteacher.services.request.eyra.delivery.DeliveryCheckRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * Llamado del servicio para recuperar el objeto
 * informacion checada de asistencia del que se quiere marcar definitivamente
 *
 * @param request objeto con el que se busca la informacion
 * @return objeto ClientResponse responce del servicio
 *
 */
internal suspend fun DeliveryActivity.checkedResponse(request: List<DeliveryCheckRequest>):
        ClientResponse {
    // The whole list goes in a single call; this function neither checks it for emptiness nor
    // splits it.
    return servicesWS.deliveryAlumnService().check(request)
}
