/*
 * Carries only pagination settings, no other field; buildable without arguments.
 */
package com.norvivel.schoolmanagerteacher.services.request.alumn

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindAlumnStatusRequest(
    var pagination: PaginationRequest = PaginationRequest(),
)
