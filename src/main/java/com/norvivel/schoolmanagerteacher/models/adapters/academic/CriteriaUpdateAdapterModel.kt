/*
 * Holds a criterion's identifiers, title, current and original percentage text, and a
 * delete-visibility flag.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.academic

data class CriteriaUpdateAdapterModel(
    var id: String = "",
    var evaluationCriteriaId: String = "",
    var title: String = "",
    var percentage: String = "",
    var percentageOriginal: String = "",
    var deleteVisibility: Boolean = false
)
