package com.norvivel.schoolmanagerteacher.services.response.configuration

import com.norvivel.schoolmanagerteacher.services.response.baseCore.AuditBaseCoreResponse

/**
 * Audit fields come from AuditBaseCoreResponse. Value is held as a String, so callers convert it
 * themselves.
 */
class ConfigurationResponse:AuditBaseCoreResponse() {
    var IdConfiguration: String = ""
    var ConfigurationLevel: String = ""
    var LevelUUID: String = ""
    var Code: String = ""
    var Description: String = ""
    var Group: String = ""
    var Value: String = ""
}
