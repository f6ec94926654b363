/*
 * Restores the apply and close controls to enabled, fully opaque state and reports the response
 * code in a snackbar.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets

import com.norvivel.schoolmanagerteacher.infraestructure.utils.showSnackbar
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse

internal fun SupportTicketBottomSheet.showCloseSupportTicketResult1(response: MessageValidationResponse) {
    binding.apply {
        apply.isEnabled = true
        apply.alpha = 1.0f
    }

    binding.close.isEnabled = true
    binding.close.alpha = 1.0f

    // The snackbar takes its context from the binding's root view and is anchored to that view.
    binding.root.context.showSnackbar(binding.root, response.code)
}
