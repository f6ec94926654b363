/*
 * Open serializable base class for audit fields; the flag and user ids stay null until set, and
 * the dates start empty.
 */
package com.norvivel.schoolmanagerteacher.services.request.baseCore

import kotlinx.serialization.Serializable

@Serializable
open class AuditRequest
{
    var active : Boolean? = null
    var idCreationUser : Int? = null
    var idModificationUser : Int? = null
    var creationDate : String = ""
    var modificationDate: String = ""
}
