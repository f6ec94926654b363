package com.norvivel.schoolmanagerteacher.services.request.assistance.alumn

import com.norvivel.schoolmanagerteacher.services.request.academic.CreateAsistanceAlumnInsigniaRequest

/**
 * ClassRoomId is the only nullable field and starts as null. Both lists start empty and mutable,
 * so entries can be appended after construction.
 */
data class CreateAssistanceRequest(
    var TeacherTeachesId: String = "",
    var TeacherTeachesLineId: String = "",
    var ClassRoomId: String? = null,
    var Date: String = "",
    var ListAssistanceLine: MutableList<CreateAssistanceLineRequest> = mutableListOf(),
    var ListInsignia: MutableList<CreateAsistanceAlumnInsigniaRequest> = mutableListOf(),
    var OnlyInsignia: Boolean = false
)
