/*
 * Suspending wrapper on UpdateProfileActivity with no logic beyond calling
 * loadPersonalInformation.
 */
package com.norvivel.schoolmanagerteacher.ui.profile

// ─────────────────────────────────────────────────────────────────────────────
// LoadPersonalInformationDeferred — fetches the personal information data.
// ─────────────────────────────────────────────────────────────────────────────
suspend fun UpdateProfileActivity.loadPersonalInformationDeferred() {
    // Nothing is checked or caught, so any exception comes straight from loadPersonalInformation.
    loadPersonalInformation()
}
