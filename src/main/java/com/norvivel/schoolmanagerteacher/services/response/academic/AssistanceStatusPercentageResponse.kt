package com.norvivel.schoolmanagerteacher.services.response.academic

data class AssistanceStatusPercentageResponse(
    var AssitangePercentage: Int = 0,
    var StatusAssistanceId: String = "",
    var StatusAssistance: String = ""
) {
}
