/*
 * Holds a teacher-teaches id and a date as plain strings, plus pagination; no date format is
 * checked.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindAssistanceAlumnsRequest(
    var teacherTeachesId: String = "",
    var date: String = "",
    var pagination: PaginationRequest = PaginationRequest()
)
