package com.norvivel.schoolmanagerteacher.services.response.humanResource

/**
 * Holds only id strings, each defaulting to empty.
 */
class OrganizationalTreeAdditionalDaysResponse {
    var IdOrganizationalTreeAdditionalDays: String = ""
    var OrganizationalTreeId: String = ""
    var JobPositionId: String = ""
    var VacationAdditionalDaysId: String = ""
}
