package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * Every field defaults to an empty string, so an unset Observations is empty, not null.
 */
data class UpdateWeighingDateFinishRequest(
    var IdTeacherTeaches: String = "",
    var IdWeighing : String = "",
    var Observations : String = ""
)
