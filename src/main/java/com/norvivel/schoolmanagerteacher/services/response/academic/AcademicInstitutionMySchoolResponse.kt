/*
 * Holds two mutable lists, institutional degree documents and school documents, both starting
 * empty.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class AcademicInstitutionMySchoolResponse {
    var listInstitucionalDegree: MutableList<AcademicDocumentInstitutionResponse> = mutableListOf()
    var listMySchool: MutableList<MySchoolDocumentsResponse> = mutableListOf()
}
