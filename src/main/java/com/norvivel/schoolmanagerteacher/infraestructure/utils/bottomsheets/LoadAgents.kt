/*
 * Delegates to findAgents, suspending until it returns, and adds no other work.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets

internal suspend fun SupportTicketBottomSheet.loadAgents(){
    findAgents()
}
