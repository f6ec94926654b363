/*
 * Campus tree node whose CycleTree child list defaults to null, not to an empty list.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.academic

data class CampusTree(
    var idCampus: String = "",
    var descriptionCampus: String = "",
    var listCycle: MutableList<CycleTree>?  = null
)
