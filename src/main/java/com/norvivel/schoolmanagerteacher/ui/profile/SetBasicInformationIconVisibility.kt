package com.norvivel.schoolmanagerteacher.ui.profile

import android.view.View

// ─────────────────────────────────────────────────────────────────────────────
// SetBasicInformationIconVisibility — toggles the required-field badge on the
// basic information section.
// ─────────────────────────────────────────────────────────────────────────────

suspend fun UpdateProfileActivity.setBasicInformationIconVisibility(show: Boolean) {
    // GONE, not INVISIBLE, so a hidden badge frees its space, the same as the address badge.
    binding.basicInformationLayout.required.visibility =
        if (show) View.VISIBLE else View.GONE
}
