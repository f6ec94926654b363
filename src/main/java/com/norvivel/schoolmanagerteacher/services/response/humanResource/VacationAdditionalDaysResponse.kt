/*
 * Serializable record of a named count of additional vacation days, with every property defaulted.
 */
package com.norvivel.schoolmanagerteacher.services.response.humanResource

import kotlinx.serialization.Serializable

@Serializable
class VacationAdditionalDaysResponse {
    var idVacationAdditionalDays : String = ""
    var name : String = ""
    var additionalDays : Int = 0
}
