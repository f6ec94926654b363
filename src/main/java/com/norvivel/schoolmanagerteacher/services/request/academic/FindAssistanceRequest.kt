/*
 * Carries a status id and a name as strings defaulting to empty, alongside pagination settings.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindAssistanceRequest(
    var idStatusAssistance: String = "",
    var name : String = "",

    var pagination: PaginationRequest = PaginationRequest()
)
