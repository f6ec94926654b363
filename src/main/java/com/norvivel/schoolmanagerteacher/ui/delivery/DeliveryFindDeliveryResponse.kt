package com.norvivel.schoolmanagerteacher.ui.delivery

import com.norvivel.schoolmanagerteacher.services.request.eyra.delivery.FindDeliveryRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * Llamado del servicio para recuperar el objeto
 * informacion de asistencia
 *
 * @param request objeto con el que se busca la informacion
 * @return objeto ClientResponse responce del servicio
 *
 */
internal suspend fun DeliveryActivity.findDeliveryResponse(request: FindDeliveryRequest):
        ClientResponse {
    // The request is forwarded as is, and the ClientResponse is returned without inspection for
    // the caller to interpret.
    return servicesWS.deliveryAlumnService().find(request)
}
