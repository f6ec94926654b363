package com.norvivel.schoolmanagerteacher.services.response.humanResource

class VacationRequestResponse {
    var IdVacationEmployee : String = ""
    var Year : Int = 0
    var Date : String = ""
    /**
     * These three are nullable but start empty; check both null and empty.
     */
    var EmployeeId : String? = ""
    var Observation : String? = ""
    var VacationEmployeeRequestId : String? = ""
    var Status : String = ""
}
