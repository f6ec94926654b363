package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * Each instance gets its own default ListSubjectGradeLine, so instances never share one list.
 */
data class UpdateSubjectGradeWeighingRequest(
    var IdSubjectGrade: String = "",
    var SubjectGrade: Float = 0F,
    var SubjectGradeBeforeRound: Float = 0F,
    var ListSubjectGradeLine: MutableList<UpdateSubjectGradeLineRequest> = mutableListOf(),
)
