/*
 * Mutable holder for a campus, its academic degrees and an optional address.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

import com.norvivel.schoolmanagerteacher.services.response.address.AddressResponse

class TeacherCampusResponse
{
    var idCampus:String = ""
    var nameCampus:String = ""
    var listAcademicDegree:List<AcademicDegreeResponse> = arrayListOf()

    var idAddress: String = ""
    // This is nullable, and nothing here keeps it in step with idAddress.
    var address: AddressResponse? = null
}
