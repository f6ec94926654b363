/*
 * Wraps a single pagination field with a default, letting callers construct it empty.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindAcademicGroupRequest(var pagination: PaginationRequest = PaginationRequest())
