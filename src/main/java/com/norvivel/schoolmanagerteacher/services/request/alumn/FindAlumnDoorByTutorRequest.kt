/*
 * Pairs a tutor id with an idWdms value, both defaulting to empty strings.
 */
package com.norvivel.schoolmanagerteacher.services.request.alumn

data class FindAlumnDoorByTutorRequest(
    var idTutor : String = "",
    var idWdms : String = ""
)
