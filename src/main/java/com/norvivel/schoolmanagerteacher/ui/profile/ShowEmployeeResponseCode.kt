package com.norvivel.schoolmanagerteacher.ui.profile

import com.norvivel.schoolmanagerteacher.services.response.BaseResponse

// ─────────────────────────────────────────────────────────────────────────────
// ShowEmployeeResponseCode — shows the message for the code in the response body.
// ─────────────────────────────────────────────────────────────────────────────

suspend fun UpdateProfileActivity.showEmployeeResponseCode(data: BaseResponse) {
    // When resolverMessage is null, the call is skipped, so no message appears and nothing throws.
    util.resolverMessage?.messageStatusCodeSM(data.code)
}
