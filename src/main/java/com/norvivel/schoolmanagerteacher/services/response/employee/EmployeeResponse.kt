package com.norvivel.schoolmanagerteacher.services.response.employee

import com.norvivel.schoolmanagerteacher.services.response.address.AddressResponse
import com.norvivel.schoolmanagerteacher.services.response.baseCore.AuditBaseCoreResponse

class EmployeeResponse : AuditBaseCoreResponse() {

    var IdEmployee: String = ""
    var Code: String = ""
    var LastName: String = ""
    var MotherLastName: String = ""
    /**
     * Empty name parts keep their spaces in getfullName: Name "Ana", LastName "Ruiz" and an empty
     * MotherLastName give "Ana Ruiz ".
     */
    var Name: String =""
    var Gender: String =""
    var BirthDate: String =""
    var Phone: String =""
    var PhoneCel: String =""
    var Email: String =""
    var Observations: String =""
    var RequiredDocumentNotUploaded = false
    var AddressText: String = ""
    var AddressId: String = ""
    var UserId: String = ""
    /**
     * Nullable, unlike the other flags, so null can mark a value that was never set, apart from
     * false.
     */
    var SendMessage: Boolean? = null
    var IsTeacher: Boolean? = null
    var Avatar: String = ""
    var Address: AddressResponse? = null

    // The stored value is ignored on read; the full name is always built from the name parts.
    var getfullName : String = ""
    get() = "$Name $LastName $MotherLastName"
}
