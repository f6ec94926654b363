/*
 * Carries the teacher-teaches and weighing ids, each defaulting to an empty string.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class UpdateWeighingDateInitRequest(
    var idTeacherTeaches: String = "",
    var idWeighing : String = ""
)
