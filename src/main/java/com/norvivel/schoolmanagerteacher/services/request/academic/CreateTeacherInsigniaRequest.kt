package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * IdInsignia alone is nullable, so it can stay null while the other fields take defaults.
 */
data class CreateTeacherInsigniaRequest(
    var IdTeacher: String = "",
    var IdInsignia: String? = null,
    var Code: String = "",
    var Description: String = "",
    var Point: Int = 0,
    var IsPositive: Boolean = false,
    var IsCustom: Boolean = false,
)
