/*
 * Bundles the assistance of one teacherTeaches line on a date, with mutable per-alumn lines and
 * insignia lists that start empty.
 */
package com.norvivel.schoolmanagerteacher.services.request.assistance.alumn

import com.norvivel.schoolmanagerteacher.services.request.academic.CreateAsistanceAlumnInsigniaRequest

data class CreateAssistanceRequest(
    var teacherTeachesId: String = "",
    var teacherTeachesLineId: String = "",
    var classRoomId: String? = null,
    var date: String = "",
    var listAssistanceLine: MutableList<CreateAssistanceLineRequest> = mutableListOf(),
    var listInsignia: MutableList<CreateAsistanceAlumnInsigniaRequest> = mutableListOf(),
    var onlyInsignia: Boolean = false
)
