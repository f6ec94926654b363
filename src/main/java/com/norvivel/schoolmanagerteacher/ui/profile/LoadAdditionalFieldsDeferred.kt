/*
 * Suspending extension on UpdateProfileActivity that only delegates to getAdditionalFields.
 */
package com.norvivel.schoolmanagerteacher.ui.profile

// ─────────────────────────────────────────────────────────────────────────────
// LoadAdditionalFieldsDeferred — fetches the additional profile fields.
// ─────────────────────────────────────────────────────────────────────────────
suspend fun UpdateProfileActivity.loadAdditionalFieldsDeferred() {
    // Nothing catches here, so any exception from getAdditionalFields reaches the caller
    // unchanged.
    getAdditionalFields()
}
