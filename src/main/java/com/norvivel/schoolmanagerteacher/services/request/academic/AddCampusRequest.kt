/*
 * Pairs a campus id with a growable list of degree requests, empty by default.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

class AddCampusRequest {
    var idCampus : String = ""
    var listAcademicDegree : MutableList<AddAcademicDegreeRequest> = arrayListOf()
}
