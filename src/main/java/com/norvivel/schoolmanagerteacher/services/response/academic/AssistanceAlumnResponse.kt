/*
 * Date and status pair, both mutable and defaulting to empty strings.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

data class AssistanceAlumnResponse(
    var date: String = "",
    var status: String = ""
)
