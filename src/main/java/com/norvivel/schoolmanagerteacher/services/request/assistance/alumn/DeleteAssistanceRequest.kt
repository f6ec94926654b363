/*
 * Identifies the single assistance to delete by its id string.
 */
package com.norvivel.schoolmanagerteacher.services.request.assistance.alumn

data class DeleteAssistanceRequest(
    var assistanceId: String = "",
)
