package com.norvivel.schoolmanagerteacher.services.response.humanResource

class VacationDaysByYearsResponse {
    var IdVacationDaysByYears : String = ""
    var VacationId : String = ""
    var FromYear : Int = 0
    /**
     * Unlike FromYear, this bound is nullable; readers must handle a null ToYear.
     */
    var ToYear : Int? = null
    var Days : Int = 0
}
