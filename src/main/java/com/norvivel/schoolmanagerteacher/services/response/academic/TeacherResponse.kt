package com.norvivel.schoolmanagerteacher.services.response.academic

import com.norvivel.schoolmanagerteacher.services.response.baseCore.AuditBaseCoreResponse

class TeacherResponse: AuditBaseCoreResponse()
{
    var IdTeacher: String = ""
    var LastName:String = ""
    var MotherLastName:String = ""
    var Name:String = ""
    var Code:String = ""
    var Speciality:String = ""
    var EmployeeId:String = ""
    var Email:String = ""
    /**
     * The only nullable String here, yet it defaults to empty, so null needs explicit assignment.
     */
    var ProfessionalLicense:String? = ""
    /**
     * Defaults to an empty list, never null.
     */
    var ListCampus:List<TeacherCampusResponse> = arrayListOf()
    var ListSchoolSubject:List<SchoolSubjectResponse> = arrayListOf()
}
