/*
 * Holds id and post id strings with pagination; as a plain class, it gets no generated equals or
 * copy.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication.post

import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest

class FindPostCommentaryRequest (
    var id: String = "",
    var postId: String = "",
    var pagination: PaginationRequest = PaginationRequest(),
)
