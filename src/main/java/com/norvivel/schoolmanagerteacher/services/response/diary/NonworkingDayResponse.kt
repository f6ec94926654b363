package com.norvivel.schoolmanagerteacher.services.response.diary

class NonworkingDayResponse {
    var IdNonworkingDay: String = ""
    /**
     * Every date part is nullable, so each needs a check before building a date.
     */
    var Day: Int? = null
    var Month: Int? = null
    var Year: Int? = null
    var DayOfWeek: Int? = null
    var EndDay: Int? = null
    var EndMonth: Int? = null
    var EndYear: Int? = null
    var Description: String = ""
    var DateRange: Boolean = false
}
