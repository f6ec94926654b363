/*
 * Links an employment document to a tree node and job position, with the embedded document and the
 * required flag both optional.
 */
package com.norvivel.schoolmanagerteacher.services.response.humanResource

class OrganizationalTreeEmploymentDocumentResponse {
    var employmentDocument: EmploymentDocumentResponse? = null
    /**
     * Null means unset, which differs from false, so a caller must decide how to treat it.
     */
    var required: Boolean? = null
    var idOrganizationalTreeEmploymentDocument: String = ""
    var organizationalTreeId: String = ""
    var employmentDocumentId: String = ""
    var jobPositionId: String = ""
}
