/*
 * Carries only an idEmployee string, defaulting to empty, for an employee vacation lookup.
 */
package com.norvivel.schoolmanagerteacher.services.request.humanResources

data class FindEmployeeVacationRequest(
    var idEmployee: String = ""
) {

}
