package com.norvivel.schoolmanagerteacher.models.adapters.academic

/**
 * ListCycle defaults to null rather than an empty list, so check before iterating.
 */
data class CampusTree(
    var IdCampus: String = "",
    var DescriptionCampus: String = "",
    var ListCycle: List<CycleTree>?  = null
)
