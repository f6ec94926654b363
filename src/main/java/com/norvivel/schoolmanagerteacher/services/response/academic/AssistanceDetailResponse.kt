package com.norvivel.schoolmanagerteacher.services.response.academic

/**
 * Both lists default to empty, so an instance without data iterates nothing.
 */
data class AssistanceDetailResponse(
    var Line: List<AssistanceStatusPercentageResponse> = mutableListOf(),
    var LineAssistance: List<AssistanceAlumnResponse> = mutableListOf()
)
