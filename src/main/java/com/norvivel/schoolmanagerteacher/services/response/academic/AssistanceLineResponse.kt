/*
 * Holds one alumn's assistance status within a record; defaults on every field let it build
 * without arguments.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

data class AssistanceLineResponse(
    var idAssistanceLine: String = "",
    var alumnId: String = "",
    var statusAssistanceId: String = "",
    var statusAssistance: StatusAssitanceResponse? = null,
) {
}
