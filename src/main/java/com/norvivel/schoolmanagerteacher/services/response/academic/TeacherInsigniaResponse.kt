/*
 * Data class pairing a teacher with an insignia; each property has a default, so it can be built
 * with no arguments.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

data class TeacherInsigniaResponse(
    var idTeacher: String = "",
    var idTeacherInsignia: String = "",
    var idInsignia: String = "",
    var description: String = "",
    var code: String = "",
    var point: Int = 0,
    var isPositive: Boolean = false,
)
