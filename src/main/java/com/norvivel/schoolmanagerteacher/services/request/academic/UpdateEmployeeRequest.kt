package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.baseCore.AddressRequest
import com.norvivel.schoolmanagerteacher.services.request.baseCore.AuditRequest

/**
 * A plain class, not a data class, so there is no copy() and equality is by reference. Address
 * defaults to null.
 */
class UpdateEmployeeRequest(
    var IdEmployee: String = "",
    var Code: String = "",
    var LastName: String = "",
    var MotherLastName: String = "",
    var Name: String = "",
    var Gender: String = "",
    var BirthDate: String = "",
    var Phone: String = "",
    var PhoneCel: String = "",
    var Email: String = "",
    var Observations: String = "",
    var Address: AddressRequest? = null
): AuditRequest()
