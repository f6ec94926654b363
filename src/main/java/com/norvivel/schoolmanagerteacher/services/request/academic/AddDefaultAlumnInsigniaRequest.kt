/*
 * Data class wrapping a single teacher id, which defaults to an empty string.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class AddDefaultAlumnInsigniaRequest(var idTeacher : String ="")
