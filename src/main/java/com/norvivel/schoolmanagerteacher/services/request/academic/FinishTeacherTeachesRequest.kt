/*
 * Wraps the single idTeacherTeaches value, which is an empty string when omitted.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class FinishTeacherTeachesRequest(
    var idTeacherTeaches: String = ""
)
