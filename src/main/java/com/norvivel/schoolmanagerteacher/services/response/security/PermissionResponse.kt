package com.norvivel.schoolmanagerteacher.services.response.security

/**
 * Identifiers default to empty strings rather than null when unset.
 */
class PermissionResponse {
    var Code: String = ""
    var ModuleId: String = ""
    var CampusId: String = ""
}
