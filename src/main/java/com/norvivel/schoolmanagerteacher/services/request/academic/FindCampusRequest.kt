/*
 * Holds only pagination settings, with a default so construction needs no arguments.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindCampusRequest(var pagination: PaginationRequest = PaginationRequest())
