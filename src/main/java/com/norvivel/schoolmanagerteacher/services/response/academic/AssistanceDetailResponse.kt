/*
 * Two lists, status percentages and dated alumn entries, each starting empty and typed as
 * read-only List.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

data class AssistanceDetailResponse(
    var line: List<AssistanceStatusPercentageResponse> = mutableListOf(),
    var lineAssistance: List<AssistanceAlumnResponse> = mutableListOf()
)
