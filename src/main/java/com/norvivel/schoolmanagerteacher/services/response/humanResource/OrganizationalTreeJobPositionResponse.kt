package com.norvivel.schoolmanagerteacher.services.response.humanResource

/**
 * Holds only id fields, all defaulting to empty strings.
 */
class OrganizationalTreeJobPositionResponse {
    var IdOrganizationalTreeJobPosition: String = ""
    var OrganizationalTreeId: String = ""
    var JobPositionId: String = ""
}
