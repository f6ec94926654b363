package com.norvivel.schoolmanagerteacher.services.response.humanResource

class OrganizationalTreeResponse {
    /**
     * ParentId is the only nullable field, while the job position and employee list start
     * non-null.
     */
    var ParentId: String? = null
    var IdOrganizationalTree: String = ""
    var Name: String = ""
    var RelationType: String = ""
    var RelationId: String = ""
    var OrganizationalTreeJobPosition = OrganizationalTreeJobPositionResponse()
    var ListOrganizationalTreeEmployee: MutableList<OrganizationalTreeEmployeeResponse> = arrayListOf()
}
