/*
 * Wraps the single idTeacherInsignia value, an empty string unless set.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class RemoveTeacherInsigniaRequest(
    var idTeacherInsignia: String = ""
)
