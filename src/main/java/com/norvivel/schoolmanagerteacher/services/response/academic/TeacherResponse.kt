/*
 * Mutable holder for a teacher that extends AuditBaseCoreResponse and nests the teacher's campuses
 * and school subjects as lists.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

import com.norvivel.schoolmanagerteacher.services.response.baseCore.AuditBaseCoreResponse

class TeacherResponse: AuditBaseCoreResponse()
{
    var idTeacher: String = ""
    var lastName:String = ""
    var motherLastName:String = ""
    var name:String = ""
    var code:String = ""
    var speciality:String = ""
    var employeeId:String = ""
    var email:String = ""
    /**
     * This is nullable but defaults to an empty string, not null.
     */
    var professionalLicense:String? = ""
    /**
     * Both lists start empty rather than null.
     */
    var listCampus:List<TeacherCampusResponse> = arrayListOf()
    var listSchoolSubject:List<SchoolSubjectResponse> = arrayListOf()
}
