package com.norvivel.schoolmanagerteacher.services.request.sla

import java.util.ArrayList

// REQUEST -- ACTUALIZAR ASIGNACIONES ------------------------------------------------
class UpdateTicketAssignmentRequest(
    var supportTicketId: String = "",
    var listTicketAssignment: List<CreateTicketAssignment> = ArrayList()
)
