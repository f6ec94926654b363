/*
 * Groups seven string-list filters for finding alumns, each defaulting to an empty list.
 */
package com.norvivel.schoolmanagerteacher.services.request.alumn

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class FindAlumnByFilterRequest (
        var listCampus : List<String> = arrayListOf(),
        var listAcademicDegree : List<String> = arrayListOf(),
        var listPeriod : List<String> = arrayListOf(),
        var listStatusAlumn : List<String> = arrayListOf(),
        var listSchoolCycle : List<String> = arrayListOf(),
        var listSchoolGrade : List<String> = arrayListOf(),
        var listAcademicGroup : List<String> = arrayListOf()
)
