package com.norvivel.schoolmanagerteacher.services.response.academic

import com.norvivel.schoolmanagerteacher.services.response.address.AddressResponse

class TeacherCampusResponse
{
    var IdCampus:String = ""
    var NameCampus:String = ""
    var ListAcademicDegree:List<AcademicDegreeResponse> = arrayListOf()

    var IdAddress: String = ""
    // Defaults to null while IdAddress defaults to empty, so check before use.
    var Address: AddressResponse? = null
}
