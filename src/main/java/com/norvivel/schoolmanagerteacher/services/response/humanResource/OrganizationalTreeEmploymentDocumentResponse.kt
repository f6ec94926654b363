package com.norvivel.schoolmanagerteacher.services.response.humanResource

class OrganizationalTreeEmploymentDocumentResponse {
    var EmploymentDocument: EmploymentDocumentResponse? = null
    /**
     * Required is nullable here, unlike the non-null false default in EmployeeDocumentResponse.
     */
    var Required: Boolean? = null
    var IdOrganizationalTreeEmploymentDocument: String = ""
    var OrganizationalTreeId: String = ""
    var EmploymentDocumentId: String = ""
    var JobPositionId: String = ""
}
