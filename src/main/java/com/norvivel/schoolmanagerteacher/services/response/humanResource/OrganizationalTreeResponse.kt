/*
 * One node of the organizational tree, holding its parent link, relation fields, job position link
 * and employees.
 */
package com.norvivel.schoolmanagerteacher.services.response.humanResource

class OrganizationalTreeResponse {
    /**
     * Null when the node has no parent.
     */
    var parentId: String? = null
    var idOrganizationalTree: String = ""
    var name: String = ""
    var relationType: String = ""
    var relationId: String = ""
    /**
     * Defaults to an empty instance rather than null.
     */
    var organizationalTreeJobPosition = OrganizationalTreeJobPositionResponse()
    var listOrganizationalTreeEmployee: MutableList<OrganizationalTreeEmployeeResponse> = arrayListOf()
}
