package com.norvivel.schoolmanagerteacher.services.response.academic

import com.norvivel.schoolmanagerteacher.services.response.baseCore.BaseCoreResponse

/**
 * Adds institution, campus, degree and file details to the inherited base fields.
 */
class AcademicDocumentInstitutionResponse : BaseCoreResponse() {
    var IdInstitution : String = ""
    var NameInstitution : String = ""
    var IdCampus : String = ""
    var NameCampus : String = ""
    var IdAcademicDegree : String = ""
    var Description : String = ""
    var NameDegree : String = ""
    var Name : String = ""
    var UrlFile: String = ""
    var Mime: String = ""
    /**
     * Starts as a new CampusLocationResponse per instance and its type is non-null.
     */
    var LocationPrincipal = CampusLocationResponse()
}
