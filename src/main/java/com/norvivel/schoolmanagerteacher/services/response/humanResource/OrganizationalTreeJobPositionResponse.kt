/*
 * Link record pairing one organizational tree node with one job position by id.
 */
package com.norvivel.schoolmanagerteacher.services.response.humanResource

class OrganizationalTreeJobPositionResponse {
    var idOrganizationalTreeJobPosition: String = ""
    var organizationalTreeId: String = ""
    var jobPositionId: String = ""
}
