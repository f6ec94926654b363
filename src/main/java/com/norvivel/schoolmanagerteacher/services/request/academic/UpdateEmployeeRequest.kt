/*
 * Request body for updating an employee's personal and contact data, identified by idEmployee,
 * with an optional address; it also carries whatever AuditRequest holds.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.baseCore.AddressRequest
import com.norvivel.schoolmanagerteacher.services.request.baseCore.AuditRequest

/**
 * A plain class, not a data class, so equality and toString are not built from these properties.
 */
class UpdateEmployeeRequest(
    var idEmployee: String = "",
    var code: String = "",
    var lastName: String = "",
    var motherLastName: String = "",
    var name: String = "",
    var gender: String = "",
    var birthDate: String = "",
    var phone: String = "",
    var phoneCel: String = "",
    var email: String = "",
    var observations: String = "",
    var address: AddressRequest? = null
): AuditRequest()
