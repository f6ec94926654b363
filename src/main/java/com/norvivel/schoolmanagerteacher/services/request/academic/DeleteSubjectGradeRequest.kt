/*
 * Carries one subject grade id, which defaults to an empty string when omitted.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class DeleteSubjectGradeRequest(
    var idSubjectGrade: String = "",
)
