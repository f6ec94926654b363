package com.norvivel.schoolmanagerteacher.services.request.sla

import java.util.ArrayList

// REQUEST -- ACTUALIZAR ASIGNACIONES ------------------------------------------------
class UpdateTicketAssignmentRequest(
    var SupportTicketId: String = "",
    var ListTicketAssignment: List<CreateTicketAssignment> = ArrayList()
)
