package com.norvivel.schoolmanagerteacher.services.response.academic

data class AssistanceResponse(
    var IdAssistance: String = "",
    var Date: String = "",
    var HourFinish: String = "",
    var TeacherTeachesId: String = "",
    var UnityFinalAssistance: Boolean = false,
    var ListAssistanceLine: List<AssistanceLineResponse> = mutableListOf(),
    var Insignia: List<AlumnInsigniaResponse> = mutableListOf(),
) {
}
