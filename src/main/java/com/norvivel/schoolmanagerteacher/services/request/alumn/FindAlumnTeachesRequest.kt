package com.norvivel.schoolmanagerteacher.services.request.alumn

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

/**
 * All ids default to empty strings and Finished defaults to false; every field is a mutable var.
 */
data class FindAlumnTeachesRequest(
    var IdTeacherTeaches: String = "",
    var IdTeacher: String = "",
    var IdSchoolSubject: String = "",
    var IdAcademicSetting: String = "",
    var Finished: Boolean = false,
    var Pagination: PaginationRequest = PaginationRequest(),
)
