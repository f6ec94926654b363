/*
 * Mutable teacher insignia payload; every field has a default, and only idInsignia may be null.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class CreateTeacherInsigniaRequest(
    var idTeacher: String = "",
    var idInsignia: String? = null,
    var code: String = "",
    var description: String = "",
    var point: Int = 0,
    var isPositive: Boolean = false,
    var isCustom: Boolean = false,
)
