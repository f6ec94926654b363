/*
 * Wraps only a pagination setting for an SLA policy search, defaulting to a fresh
 * PaginationRequest.
 */
package com.norvivel.schoolmanagerteacher.services.request.sla

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

class FindSlaPolicyRequest (
    var pagination: PaginationRequest = PaginationRequest()

)
