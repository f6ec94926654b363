/*
 * Carries a teacher id, an isApp flag and pagination; every parameter has a default, so it can be
 * built with no arguments.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindTeacherTeachesRequest(
    var teacherId: String = "",
    var isApp: Boolean = false,
    var pagination: PaginationRequest = PaginationRequest()
)
