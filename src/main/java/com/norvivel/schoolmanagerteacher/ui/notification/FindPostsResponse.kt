/*
 * Runs a post search through the same post service that findDestinatary uses and returns the
 * ClientResponse without inspecting it.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

 suspend fun findPostsResponse(fragment: PostNewsFragment, data: FindPostRequest): ClientResponse {
    val service = fragment.servicesWS.postServiceCommunication()
    return service.find(data)
}
