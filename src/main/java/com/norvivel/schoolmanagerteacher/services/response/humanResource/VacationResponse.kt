/*
 * Serializable vacation whose day-by-years rules are nested as VacationDaysByYearsResponse items,
 * in a fresh list for each instance.
 */
package com.norvivel.schoolmanagerteacher.services.response.humanResource

import kotlinx.serialization.Serializable

@Serializable
class VacationResponse {
    var idVacation : String = ""
    var name : String = ""
    var listVacationDaysByYears : MutableList<VacationDaysByYearsResponse> = mutableListOf()
}
