package com.norvivel.schoolmanagerteacher.services.response.academic

class AcademicInstitutionMySchoolResponse {
    /**
     * Both lists are mutable and start empty, so callers may append directly.
     */
    var ListInstitucionalDegree: MutableList<AcademicDocumentInstitutionResponse> = mutableListOf()
    var ListMySchool: MutableList<MySchoolDocumentsResponse> = mutableListOf()
}
