/*
 * Mutable holder for one employee record that inherits its audit fields from
 * AuditBaseCoreResponse. Text fields start as empty strings, so an absent value reads as "" rather
 * than null, while the nested address may stay null.
 */
package com.norvivel.schoolmanagerteacher.services.response.employee

import com.norvivel.schoolmanagerteacher.services.response.address.AddressResponse
import com.norvivel.schoolmanagerteacher.services.response.baseCore.AuditBaseCoreResponse

class EmployeeResponse : AuditBaseCoreResponse() {

    var idEmployee: String = ""
    var code: String = ""
    var lastName: String = ""
    var motherLastName: String = ""
    var name: String =""
    var gender: String =""
    var birthDate: String =""
    var phone: String =""
    var phoneCel: String =""
    var email: String =""
    var observations: String =""
    var requiredDocumentNotUploaded = false
    var addressText: String = ""
    var addressId: String = ""
    var userId: String = ""
    /**
     * Unlike the other flag, this is nullable, so an unset value stays distinct from false.
     */
    var sendMessage: Boolean? = null
    var isTeacher: Boolean? = null
    var avatar: String = ""
    var address: AddressResponse? = null

    // The stored value is ignored on read; the full name is always built from the name parts.
    var getfullName : String = ""
    get() = "$name $lastName $motherLastName"
}
