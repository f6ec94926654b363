/*
 * Adds to the base response the institution, campus and degree a document belongs to, with its
 * file URL and MIME type.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

import com.norvivel.schoolmanagerteacher.services.response.baseCore.BaseCoreResponse

class AcademicDocumentInstitutionResponse : BaseCoreResponse() {
    var idInstitution : String = ""
    var nameInstitution : String = ""
    var idCampus : String = ""
    var nameCampus : String = ""
    var idAcademicDegree : String = ""
    var description : String = ""
    var nameDegree : String = ""
    var name : String = ""
    var urlFile: String = ""
    var mime: String = ""
    /**
     * Defaults to an empty location object rather than null.
     */
    var locationPrincipal = CampusLocationResponse()
}
