package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * Every field has a default, so it can be created empty and filled afterwards.
 */
data class CreateAsistanceAlumnInsigniaRequest(
    var TeacherTeachesId: String = "",
    var AlumnId: String = "",
    var CreationDate: String = "",
    var IdInsignia: String = "",
    var Code: String = "",
    var Description: String = "",
    var Point: Int = 0,
    var IsPositive: Boolean = false,
    var IsNew: Boolean = false
)
