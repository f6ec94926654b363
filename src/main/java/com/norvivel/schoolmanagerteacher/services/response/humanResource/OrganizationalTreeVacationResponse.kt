/*
 * Mutable holder tying an organizational tree and job position to a vacation by id, with every
 * field starting at zero, null or empty.
 */
package com.norvivel.schoolmanagerteacher.services.response.humanResource

class OrganizationalTreeVacationResponse {
    var amount = 0.0f
    var vacationAccumulation : Boolean? = null
    var idOrganizationalTreeVacation : String = ""
    var organizationalTreeId : String = ""
    var jobPositionId : String = ""
    var vacationId : String = ""
    var accumulationType : String = ""
    var accumulationPeriod : String = ""
}
