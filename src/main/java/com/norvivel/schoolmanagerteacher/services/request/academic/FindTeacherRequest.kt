package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

// Request para Paginación y filtro
data class FindTeacherRequest(
    var idTeacher: String = "",
    var pagination: PaginationRequest = PaginationRequest()
)
