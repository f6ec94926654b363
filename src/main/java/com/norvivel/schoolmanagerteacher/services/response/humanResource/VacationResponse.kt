package com.norvivel.schoolmanagerteacher.services.response.humanResource

class VacationResponse {
    var IdVacation : String = ""
    var Name : String = ""
    /**
     * Non-null with an empty default, so an unfilled instance yields no ranges.
     */
    var ListVacationDaysByYears : MutableList<VacationDaysByYearsResponse> = mutableListOf()
}
