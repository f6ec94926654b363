/*
 * Holds one configuration entry, identified by code and level, plus whatever members it inherits
 * from AuditBaseCoreResponse.
 */
package com.norvivel.schoolmanagerteacher.services.response.configuration

import com.norvivel.schoolmanagerteacher.services.response.baseCore.AuditBaseCoreResponse

class ConfigurationResponse:AuditBaseCoreResponse() {
    var idConfiguration: String = ""
    var configurationLevel: String = ""
    var levelUUID: String = ""
    var code: String = ""
    var description: String = ""
    var group: String = ""
    /**
     * The value is kept as text whatever it means, so callers must parse it themselves.
     */
    var value: String = ""
}
