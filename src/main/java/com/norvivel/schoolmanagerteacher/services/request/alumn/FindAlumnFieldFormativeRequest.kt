/*
 * Pairs a teacher-teaches id with pagination; defaults let it be built without arguments.
 */
package com.norvivel.schoolmanagerteacher.services.request.alumn

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindAlumnFieldFormativeRequest(
    var idTeacherTeaches: String = "",
    var pagination: PaginationRequest = PaginationRequest(),
)
