/*
 * Teacher update with speciality, nullable licence defaulting to empty, and campuses; it is a
 * plain class, so no generated equality or copy.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.baseCore.AuditRequest

class UpdateTeacherRequest(
    var idTeacher: String = "",
    var speciality: String = "",
    var professionalLicense: String? = "",
    var listCampus: MutableList<AddCampusRequest> = mutableListOf(),


    ) : AuditRequest()
