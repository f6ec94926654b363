package com.norvivel.schoolmanagerteacher.services.response.academic

class SchoolCycleResponse {
    var IdSchoolCycle: String = ""
    var Description: String = ""
    /**
     * Start and end dates are kept as unparsed text, defaulting to empty.
     */
    var StartDate: String = ""
    var EndDate: String = ""
}
