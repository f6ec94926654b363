/*
 * A cycle node with its id, description and a nullable list of degree subtrees.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.academic

data class CycleTree(
    var idCycle: String = "",
    var descriptionCycle: String = "",
    var listAcademicDegree: MutableList<AcademicDegreeTree>? = null
)
