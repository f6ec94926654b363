package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

// Request para filtro y paginación
data class FindStudyProgramRequest(
    var idStudyProgram: String = "",
    var pagination: PaginationRequest = PaginationRequest()
)
