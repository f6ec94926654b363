package com.norvivel.schoolmanagerteacher.services.request.sla

// REQUEST -- ACTUALIZAR TICKET ------------------------------------------------------
class UpdateSupportTicketRequest(
    var idSupportTicket: String = "",         // ID del ticket a actualizar
    var title: String = "",                   // Título del ticket
    var slaPolicyId: String = "",             // Política SLA asignada
    var categoryId: String = "",              // Categoría general
    var classificationId: String = "",        // Clasificación específica por categoría

    // Estatus del ticket
    var statusSupportTicketId: String = ""
)
