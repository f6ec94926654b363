package com.norvivel.schoolmanagerteacher.services.response.academic

/**
 * All parameters have defaults, so a no-argument constructor exists.
 */
data class TeacherInsigniaResponse(
    var IdTeacher: String = "",
    var IdTeacherInsignia: String = "",
    var IdInsignia: String = "",
    var Description: String = "",
    var Code: String = "",
    var Point: Int = 0,
    var IsPositive: Boolean = false,
)
