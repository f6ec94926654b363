/*
 * Serializable mapping from a span of service years to a day count for the vacation named by
 * vacationId.
 */
package com.norvivel.schoolmanagerteacher.services.response.humanResource

import kotlinx.serialization.Serializable

@Serializable
class VacationDaysByYearsResponse {
    var idVacationDaysByYears : String = ""
    var vacationId : String = ""
    var fromYear : Int = 0
    /**
     * Nullable and null by default, while fromYear is not.
     */
    var toYear : Int? = null
    var days : Int = 0
}
