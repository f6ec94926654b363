package com.norvivel.schoolmanagerteacher.ui.delivery

import com.norvivel.schoolmanagerteacher.services.request.employee.FindDoorEmployeeRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

/**
 * Llamado del servicio para recuperar informacion del empleado seleccionado
 *
 * @param request objeto con el que se busca la informacion
 * @return objeto ClientResponse responce del servicio
 *
 */
internal suspend fun DeliveryActivity.findEmployeeDoorResponse(request: FindDoorEmployeeRequest):
        ClientResponse {
    // Goes to employeeService rather than the delivery service; the result is returned unchecked
    // and errors are not caught.
    return servicesWS.employeeService().findDoorEmployee(request)
}
