package com.norvivel.schoolmanagerteacher.services.request.alumn

/**
 * Each filter list defaults to empty, never null; data class equality compares the lists by their
 * contents.
 */
data class FindAlumnByFilterRequest (
        var ListCampus : List<String> = arrayListOf(),
        var ListAcademicDegree : List<String> = arrayListOf(),
        var ListPeriod : List<String> = arrayListOf(),
        var ListStatusAlumn : List<String> = arrayListOf(),
        var ListSchoolCycle : List<String> = arrayListOf(),
        var ListSchoolGrade : List<String> = arrayListOf(),
        var ListAcademicGroup : List<String> = arrayListOf()
)
