/*
 * Holds only pagination settings, defaulting to a new PaginationRequest, so it can be built with
 * no arguments.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindAcademicDegreeRequest(
    var pagination: PaginationRequest = PaginationRequest()
)
