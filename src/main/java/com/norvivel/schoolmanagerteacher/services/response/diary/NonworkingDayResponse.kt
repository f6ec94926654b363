/*
 * A non-working date split into nullable day, month and year parts, with separate end parts and a
 * dateRange flag.
 */
package com.norvivel.schoolmanagerteacher.services.response.diary

class NonworkingDayResponse {
    var idNonworkingDay: String = ""
    var day: Int? = null
    var month: Int? = null
    var year: Int? = null
    var dayOfWeek: Int? = null
    var endDay: Int? = null
    var endMonth: Int? = null
    var endYear: Int? = null
    var description: String = ""
    var dateRange: Boolean = false
}
