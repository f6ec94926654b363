package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

// Request para paginación
data class FindPeriodRequest(
    var pagination: PaginationRequest = PaginationRequest()
)
