package com.norvivel.schoolmanagerteacher.ui.profile

// ─────────────────────────────────────────────────────────────────────────────
// RechargeAdditionalFields — fetches the additional profile fields again.
// ─────────────────────────────────────────────────────────────────────────────
suspend fun UpdateProfileActivity.rechargeAdditionalFields() {
    // This repeats loadAdditionalFieldsDeferred exactly. Nothing is cleared before the call.
    getAdditionalFields()
}
