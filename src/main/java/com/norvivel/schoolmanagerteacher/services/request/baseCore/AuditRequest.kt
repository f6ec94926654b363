package com.norvivel.schoolmanagerteacher.services.request.baseCore

open class AuditRequest
{
    // Null Active and user ids mean unset; dates start as "".
    var Active : Boolean? = null
    var IdCreationUser : Int? = null
    var IdModificationUser : Int? = null
    var CreationDate : String = ""
    var ModificationDate: String = ""
}
