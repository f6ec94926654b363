/*
 * Non-suspend wrapper that calls loadCategory; callable without a coroutine.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets

internal fun SupportTicketBottomSheet.reloadCategory(){
    loadCategory()
}
