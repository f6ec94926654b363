/*
 * Identifies a support ticket by its id, which defaults to an empty string.
 */
package com.norvivel.schoolmanagerteacher.services.request.sla

class FindMobileMessageRequest (
    var idSupportTicket: String = ""
)
