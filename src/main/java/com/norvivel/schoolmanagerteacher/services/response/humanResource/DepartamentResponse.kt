/*
 * Mutable model of a department, with empty-string defaults for id, name and description.
 */
package com.norvivel.schoolmanagerteacher.services.response.humanResource

class DepartamentResponse {
    var idDepartment: String = ""
    var name: String = ""
    var description: String = ""
}
