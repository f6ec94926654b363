/*
 * Carries a teacher-teaches id and pagination settings as a mutable, default-constructible request
 * holder.
 */
package com.norvivel.schoolmanagerteacher.services.request.alumn

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindAlumnExtraordinaryRequest(
    var idTeacherTeaches: String = "",
    var pagination: PaginationRequest = PaginationRequest(),
)
