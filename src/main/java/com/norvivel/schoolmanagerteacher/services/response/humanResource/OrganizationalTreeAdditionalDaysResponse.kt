/*
 * Link record that ties an organizational tree node and a job position to an additional-days
 * entry, by id only.
 */
package com.norvivel.schoolmanagerteacher.services.response.humanResource

class OrganizationalTreeAdditionalDaysResponse {
    var idOrganizationalTreeAdditionalDays: String = ""
    var organizationalTreeId: String = ""
    var jobPositionId: String = ""
    var vacationAdditionalDaysId: String = ""
}
