package com.norvivel.schoolmanagerteacher.ui.delivery

import com.norvivel.schoolmanagerteacher.services.request.eyra.delivery.FindBiometricRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * Llamado del servicio para recuperar informacion de identificacion biometrica
 *
 * @param request objeto con el que se busca la informacion
 * @return objeto ClientResponse responce del servicio
 *
 */
internal suspend fun DeliveryActivity.findBiometricResponse(request: FindBiometricRequest):
        ClientResponse {
    // Suspends until the service answers; nothing is caught here, so any exception from the call
    // reaches the caller.
    return servicesWS.deliveryAlumnService().findBiometric(request)
}
