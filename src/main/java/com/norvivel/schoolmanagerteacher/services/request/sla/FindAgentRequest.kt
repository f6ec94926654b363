/*
 * Looks up agents by employee id, with its own default paging settings.
 */
package com.norvivel.schoolmanagerteacher.services.request.sla

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

class FindAgentRequest {
    var employeeId: String = ""
    var pagination: PaginationRequest= PaginationRequest()
}
