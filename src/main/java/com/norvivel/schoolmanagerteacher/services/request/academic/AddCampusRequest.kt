package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * The degree list starts empty and mutable, so entries can be appended later.
 */
class AddCampusRequest {
    var IdCampus : String = ""
    var ListAcademicDegree : MutableList<AddAcademicDegreeRequest> = arrayListOf()
}
