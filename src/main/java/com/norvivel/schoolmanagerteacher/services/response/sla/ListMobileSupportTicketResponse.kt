/*
 * Describes one support ticket in a list, with its number, title, unread message count and
 * assignments. Category, classification and status each appear twice, as an id string and as an
 * optional nested object that may be null.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

import com.norvivel.schoolmanagerteacher.services.response.baseCore.AuditBaseCoreResponse

class ListMobileSupportTicketResponse : AuditBaseCoreResponse() {
    var category: CategoryResponse? = null
    var classification: ClassificationResponse? = null
    /**
     * Starts at zero, so a ticket whose count is never set reads as having no unread messages.
     */
    var counterUnreadMessage = 0
    var statusSupportTicket: StatusSupportTicketResponse? = null
    var ticketNumber = 0
    var idSupportTicket: String = ""
    var title: String = ""
    var statusSupportTicketId: String = ""
    var categoryId: String = ""
    var classificationId: String = ""
    var listTicketAssignment: List<TicketAssignmentResponse> =  ArrayList()

}
