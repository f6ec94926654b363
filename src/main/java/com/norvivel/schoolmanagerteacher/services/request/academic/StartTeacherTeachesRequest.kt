/*
 * Request body carrying a list of idTeacherTeaches values, empty by default.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class StartTeacherTeachesRequest (
    var idTeacherTeaches: MutableList<String> = mutableListOf()
)
