/*
 * Holds teacher-teaches id, weighing id and observations as mutable strings.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class UpdateWeighingDateFinishRequest(
    var idTeacherTeaches: String = "",
    var idWeighing : String = "",
    var observations : String = ""
)
