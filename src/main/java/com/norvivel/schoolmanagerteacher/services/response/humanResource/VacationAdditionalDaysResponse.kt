package com.norvivel.schoolmanagerteacher.services.response.humanResource

class VacationAdditionalDaysResponse {
    var IdVacationAdditionalDays : String = ""
    var Name : String = ""
    /**
     * Non-null Int defaulting to 0, so an unset value reads as zero days.
     */
    var AdditionalDays : Int = 0
}
