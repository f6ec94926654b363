package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.baseCore.AuditRequest

/**
 * A plain class, not a data class, so it has no generated equals, hashCode or copy.
 */
class UpdateTeacherRequest(
    var IdTeacher: String = "",
    var Speciality: String = "",
    var ProfessionalLicense: String? = "",
    var ListCampus: MutableList<AddCampusRequest> = mutableListOf(),


    ) : AuditRequest()
