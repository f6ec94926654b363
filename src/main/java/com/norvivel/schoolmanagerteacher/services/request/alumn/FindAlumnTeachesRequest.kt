/*
 * Bundles four id fields, a finished flag defaulting to false, and pagination into one mutable
 * request holder.
 */
package com.norvivel.schoolmanagerteacher.services.request.alumn

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindAlumnTeachesRequest(
    var idTeacherTeaches: String = "",
    var idTeacher: String = "",
    var idSchoolSubject: String = "",
    var idAcademicSetting: String = "",
    var finished: Boolean = false,
    var pagination: PaginationRequest = PaginationRequest(),
)
