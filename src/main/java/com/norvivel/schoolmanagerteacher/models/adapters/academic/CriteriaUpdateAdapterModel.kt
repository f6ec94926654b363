package com.norvivel.schoolmanagerteacher.models.adapters.academic

/**
 * Equality and hashCode cover all six fields, and each one is mutable.
 */
data class CriteriaUpdateAdapterModel(
    var Id: String = "",
    var EvaluationCriteriaId: String = "",
    var Title: String = "",
    var Percentage: String = "",
    var PercentageOriginal: String = "",
    var deleteVisibility: Boolean = false
)
