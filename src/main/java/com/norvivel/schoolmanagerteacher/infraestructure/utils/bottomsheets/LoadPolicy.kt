/*
 * Suspend entry point that just runs findPolicy, so callers need a coroutine.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets

internal suspend fun SupportTicketBottomSheet.loadPolicy(){
    findPolicy()
}
