/*
 * Makes the same single call as loadPersonalInformationDeferred, so a change to
 * loadPersonalInformation affects both.
 */
package com.norvivel.schoolmanagerteacher.ui.profile

// ─────────────────────────────────────────────────────────────────────────────
// RechargePersonalData — fetches the personal information again.
// ─────────────────────────────────────────────────────────────────────────────
suspend fun UpdateProfileActivity.rechargePersonalData() {
    // Any exception propagates to the caller.
    loadPersonalInformation()
}
