/*
 * Subject grade update carrying rounded and unrounded values plus per-criterion lines, with the
 * line list starting empty and mutable.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class UpdateSubjectGradeWeighingRequest(
    var idSubjectGrade: String = "",
    var subjectGrade: Float = 0F,
    var subjectGradeBeforeRound: Float = 0F,
    var listSubjectGradeLine: MutableList<UpdateSubjectGradeLineRequest> = mutableListOf(),
)
