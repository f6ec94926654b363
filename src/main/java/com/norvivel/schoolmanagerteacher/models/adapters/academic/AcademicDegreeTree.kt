package com.norvivel.schoolmanagerteacher.models.adapters.academic

/**
 * ListPeriod defaults to null, not an empty list, so callers must handle both.
 */
data class AcademicDegreeTree(
    var IdAcademicDegree: String = "",
    var DescriptionAcademicDegree: String = "",
    var ListPeriod: List<PeriodTree>? = null
)
