/*
 * Pairs one assistance status with an integer percentage, defaulting to zero and empty strings.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

data class AssistanceStatusPercentageResponse(
    var assitangePercentage: Int = 0,
    var statusAssistanceId: String = "",
    var statusAssistance: String = ""
) {
}
