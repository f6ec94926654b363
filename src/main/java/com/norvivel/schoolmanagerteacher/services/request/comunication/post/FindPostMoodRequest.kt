/*
 * Holds id, post id and user id strings plus pagination, which defaults to a new
 * PaginationRequest.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication.post

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

data class FindPostMoodRequest(
    var id: String = "",
    var idPost: String = "",
    var userId: String = "",
    var pagination: PaginationRequest = PaginationRequest(),
)
