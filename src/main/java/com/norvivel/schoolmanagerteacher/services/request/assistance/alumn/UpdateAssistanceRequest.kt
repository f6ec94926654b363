package com.norvivel.schoolmanagerteacher.services.request.assistance.alumn

import com.norvivel.schoolmanagerteacher.services.request.academic.CreateAsistanceAlumnInsigniaRequest

/**
 * Lists start empty rather than null, and OnlyInsignia defaults to false.
 */
data class UpdateAssistanceRequest (
    var IdAssistance: String = "",
    var ListAssistanceLine: MutableList<UpdateAssistanceLineRequest> = mutableListOf(),
    var ListInsignia: MutableList<CreateAsistanceAlumnInsigniaRequest> = mutableListOf(),
    var OnlyInsignia: Boolean = false
)
