/*
 * Suspending wrapper that calls findCategory and discards any result.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets

internal suspend fun SupportTicketBottomSheet.loadCategories(){
    findCategory()
}
