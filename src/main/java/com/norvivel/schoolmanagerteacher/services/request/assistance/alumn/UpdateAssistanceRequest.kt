/*
 * Data holder for updating an assistance record, carrying its id, assistance lines, insignia
 * entries and an onlyInsignia flag.
 */
package com.norvivel.schoolmanagerteacher.services.request.assistance.alumn

import com.norvivel.schoolmanagerteacher.services.request.academic.CreateAsistanceAlumnInsigniaRequest

/**
 * Every property has a default, so an instance can be built without arguments and filled in
 * afterwards.
 */
data class UpdateAssistanceRequest (
    var idAssistance: String = "",
    var listAssistanceLine: MutableList<UpdateAssistanceLineRequest> = mutableListOf(),
    var listInsignia: MutableList<CreateAsistanceAlumnInsigniaRequest> = mutableListOf(),
    var onlyInsignia: Boolean = false
)
