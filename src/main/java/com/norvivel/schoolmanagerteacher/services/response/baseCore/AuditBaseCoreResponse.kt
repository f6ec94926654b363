package com.norvivel.schoolmanagerteacher.services.response.baseCore

/**
 * Campos de auditoria comunes a las respuestas del servidor
 */
open class AuditBaseCoreResponse {
    var active: Boolean? = null
    var idCreationUser: Int? = null
    var idModificationUser: Int? = null
    var creationDate: String = ""
    var modificationDate: String = ""
}
