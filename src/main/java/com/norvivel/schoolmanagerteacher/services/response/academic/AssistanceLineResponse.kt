package com.norvivel.schoolmanagerteacher.services.response.academic

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class AssistanceLineResponse(
    var IdAssistanceLine: String = "",
    var AlumnId: String = "",
    var StatusAssistanceId: String = "",
    var StatusAssistance: StatusAssitanceResponse? = null,
) {
}
