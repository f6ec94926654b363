/*
 * Pairs a weighing id with a list of DeleteWeighingLineRequest entries; the list starts empty.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class RemoveWeighingRequest(
    var idWeighing: String = "",
    var listWeighingLine: List<DeleteWeighingLineRequest> = mutableListOf()
)
