/*
 * Shows or hides the address section's required marker from a boolean; the body never suspends.
 */
package com.norvivel.schoolmanagerteacher.ui.profile

import android.view.View

// ─────────────────────────────────────────────────────────────────────────────
// SetAddressIconVisibility — toggles the required-field badge on the address section.
// ─────────────────────────────────────────────────────────────────────────────

suspend fun UpdateProfileActivity.setAddressIconVisibility(show: Boolean) {
    // false uses GONE rather than INVISIBLE, so the hidden marker takes no layout space.
    binding.addressLayout.required.visibility =
        if (show) View.VISIBLE else View.GONE
}
