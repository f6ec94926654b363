/*
 * Fetches a post's commentaries by passing the request unchanged to the fragment's post-commentary
 * service and returning its ClientResponse.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostCommentaryRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

 suspend fun findPostCommentaryResponse(fragment: PostNewsFragment, request: FindPostCommentaryRequest): ClientResponse {
    val service = fragment.servicesWS.postCommentaryServiceCommunication()
    return service.find(request)
}
