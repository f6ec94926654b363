/*
 * Pairs pagination with a teacher-teaches id, here named teacherTeachesId rather than
 * idTeacherTeaches.
 */
package com.norvivel.schoolmanagerteacher.services.request.alumn

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindAlumnQualExtraOrOrdinaryRequest(
    var teacherTeachesId: String = "",
    var pagination: PaginationRequest = PaginationRequest(),
)
