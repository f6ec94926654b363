/*
 * Plain mutable record of an academic degree's id, name and description.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class AcademicDegreeResponse {
    var idAcademicDegree: String = ""
    var description: String = ""
    var name: String = ""
}
