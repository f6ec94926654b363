package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

// Request para filtro y paginación
data class FindStudyProgramRequest(
    var IdStudyProgram: String = "",
    var Pagination: PaginationRequest = PaginationRequest()
)
