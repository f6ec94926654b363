/*
 * Data class wrapping a mutable list of insignia creation requests, initially empty.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class AddTeacherInsigniaRequest(var listInsignia : MutableList<CreateTeacherInsigniaRequest> = arrayListOf())
