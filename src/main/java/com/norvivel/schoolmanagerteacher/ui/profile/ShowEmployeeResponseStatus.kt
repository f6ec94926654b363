package com.norvivel.schoolmanagerteacher.ui.profile

import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

// ─────────────────────────────────────────────────────────────────────────────
// ShowEmployeeResponseStatus — shows the message for the HTTP status when the
// body has no code, otherwise the message for the body's code.
// ─────────────────────────────────────────────────────────────────────────────

suspend fun UpdateProfileActivity.showEmployeeResponseStatus(
    data: BaseResponse,
    it: ClientResponse
) {
    // Only an empty code falls back to the HTTP status. A blank but non-empty code still goes to
    // messageStatusCodeSM.
    if (data.code.isEmpty()) {
        util.resolverMessage?.messageStatusCode(it.status)
    } else {
        util.resolverMessage?.messageStatusCodeSM(data.code)
    }
}
