package com.norvivel.schoolmanagerteacher.services.request.sla

// REQUEST -- ACTUALIZAR TICKET ------------------------------------------------------
class UpdateSupportTicketRequest(
    var IdSupportTicket: String = "",         // ID del ticket a actualizar
    var Title: String = "",                   // Título del ticket
    var SlaPolicyId: String = "",             // Política SLA asignada
    var CategoryId: String = "",              // Categoría general
    var ClassificationId: String = "",        // Clasificación específica por categoría

    // Estatus del ticket
    var StatusSupportTicketId: String = ""
)
