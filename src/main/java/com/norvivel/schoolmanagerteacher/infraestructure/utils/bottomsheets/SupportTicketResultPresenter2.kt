/*
 * Enables the sheet's apply and close buttons at full opacity, then shows a snackbar on the
 * sheet's root view whose text is the response's code.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets

import com.norvivel.schoolmanagerteacher.infraestructure.utils.showSnackbar
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse

internal class SupportTicketResultPresenter2(
    private val sheet: SupportTicketBottomSheet,
    private val data: MessageValidationResponse
) {

    fun show() {
        with(sheet.binding) {
            apply.isEnabled = true
            apply.alpha = 1.0f
            close.isEnabled = true
            close.alpha = 1.0f
        }

        // The snackbar takes both its context and its anchor view from the binding's root.
        sheet.binding.root.context.showSnackbar(
            view = sheet.binding.root, text = data.code
        )
    }
}
