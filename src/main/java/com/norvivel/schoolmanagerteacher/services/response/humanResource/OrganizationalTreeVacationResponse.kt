package com.norvivel.schoolmanagerteacher.services.response.humanResource

class OrganizationalTreeVacationResponse {
    var Amount = 0.0f
    /**
     * Nullable with a null default, so an unset value differs from false.
     */
    var VacationAccumulation : Boolean? = null
    var IdOrganizationalTreeVacation : String = ""
    var OrganizationalTreeId : String = ""
    var JobPositionId : String = ""
    var VacationId : String = ""
    var AccumulationType : String = ""
    var AccumulationPeriod : String = ""
}
