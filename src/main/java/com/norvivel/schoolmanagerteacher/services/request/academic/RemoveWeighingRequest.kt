package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * The line list defaults to empty, so a removal may carry no lines.
 */
data class RemoveWeighingRequest(
    var IdWeighing: String = "",
    var ListWeighingLine: List<DeleteWeighingLineRequest> = mutableListOf()
)
