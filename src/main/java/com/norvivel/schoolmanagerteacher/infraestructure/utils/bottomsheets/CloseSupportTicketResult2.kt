/*
 * Sets the apply and close buttons back to enabled and fully opaque, then shows the response code
 * in a snackbar.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets

import com.norvivel.schoolmanagerteacher.infraestructure.utils.showSnackbar
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse

internal fun SupportTicketBottomSheet.showCloseSupportTicketResult2(response: MessageValidationResponse) {
    binding.apply {
        apply.isEnabled = true
        apply.alpha = 1.0f
    }

    binding.close.isEnabled = true
    binding.close.alpha = 1.0f

    // Both the context and the anchor view come from the binding's root.
    binding.root.context.showSnackbar(binding.root, response.code)
}
