package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

// Request para paginación
data class FindSchoolCycleRequest(
    var pagination: PaginationRequest = PaginationRequest()
)
