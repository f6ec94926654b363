/*
 * Plain mutable record of an academic group's id and description.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class AcademicGroupResponse {
    var idAcademicGroup: String = ""
    var description: String = ""
}
