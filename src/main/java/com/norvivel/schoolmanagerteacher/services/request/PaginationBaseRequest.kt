/*
 * Wraps a PaginationRequest, defaulting to one with its own default values.
 */
package com.norvivel.schoolmanagerteacher.services.request

data class PaginationBaseRequest(
    val pagination: PaginationRequest = PaginationRequest()
)
