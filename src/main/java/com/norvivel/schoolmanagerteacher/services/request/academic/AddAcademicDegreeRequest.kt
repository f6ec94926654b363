/*
 * Mutable holder for one academic degree id, which defaults to an empty string.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

class AddAcademicDegreeRequest {
    var idAcademicDegree : String =""
}
