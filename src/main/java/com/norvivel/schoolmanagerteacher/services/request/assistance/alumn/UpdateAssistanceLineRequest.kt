/*
 * Sets a new status on one existing assistance line, identified by line id and alumn.
 */
package com.norvivel.schoolmanagerteacher.services.request.assistance.alumn

data class UpdateAssistanceLineRequest(
    var idAssistanceLine: String = "",
    var statusAssistanceId: String = "",
    var alumnId: String = "",
)
