/*
 * Pairs one academic degree's id and description with its PeriodTree list, which is null rather
 * than empty until assigned.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.academic

data class AcademicDegreeTree(
    var idAcademicDegree: String = "",
    var descriptionAcademicDegree: String = "",
    var listPeriod: MutableList<PeriodTree>? = null
)
