/*
 * Holds one permission code scoped to a module and a campus.
 */
package com.norvivel.schoolmanagerteacher.services.response.security

class PermissionResponse {
    var code: String = ""
    var moduleId: String = ""
    var campusId: String = ""
}
