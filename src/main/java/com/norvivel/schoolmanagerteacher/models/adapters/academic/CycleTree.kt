package com.norvivel.schoolmanagerteacher.models.adapters.academic

/**
 * ListAcademicDegree defaults to null rather than empty, so readers must handle null.
 */
data class CycleTree(
    var IdCycle: String = "",
    var DescriptionCycle: String = "",
    var ListAcademicDegree: MutableList<AcademicDegreeTree>? = null
)
