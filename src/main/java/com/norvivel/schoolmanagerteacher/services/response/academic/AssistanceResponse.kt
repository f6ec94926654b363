/*
 * Holds one assistance record: its date, finish hour, teacher assignment id, per-alumn lines and
 * insignia, each field defaulting to empty or false.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

data class AssistanceResponse(
    var idAssistance: String = "",
    var date: String = "",
    var hourFinish: String = "",
    var teacherTeachesId: String = "",
    var unityFinalAssistance: Boolean = false,
    var listAssistanceLine: List<AssistanceLineResponse> = mutableListOf(),
    var insignia: List<AlumnInsigniaResponse> = mutableListOf(),
) {
}
