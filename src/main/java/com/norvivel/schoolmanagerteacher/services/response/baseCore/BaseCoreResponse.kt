package com.norvivel.schoolmanagerteacher.services.response.baseCore

/**
 * Base de las respuestas del servidor, con sus campos de auditoria
 */
open class BaseCoreResponse : AuditBaseCoreResponse()
