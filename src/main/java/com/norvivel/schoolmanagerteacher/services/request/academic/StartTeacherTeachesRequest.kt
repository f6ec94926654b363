package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * Holds only a list of ids, empty and mutable by default.
 */
data class StartTeacherTeachesRequest (
    var IdTeacherTeaches: MutableList<String> = mutableListOf()
)
