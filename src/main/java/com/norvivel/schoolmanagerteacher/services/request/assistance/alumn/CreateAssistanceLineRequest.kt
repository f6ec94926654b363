/*
 * Carries one alumn's assistance entry, linking it to an assistance, a status and a registration
 * date.
 */
package com.norvivel.schoolmanagerteacher.services.request.assistance.alumn

data class CreateAssistanceLineRequest(
    var alumnId: String = "",
    var assistanceId: String = "",
    var registrationDate: String = "",
    var statusAssistanceId: String = "",
)
