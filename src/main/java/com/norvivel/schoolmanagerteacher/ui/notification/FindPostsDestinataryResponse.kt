/*
 * Forwards the request unchanged to findDestinatary on the fragment's post service and returns its
 * ClientResponse; nothing is caught here, so failures reach the caller.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindSendPostRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

 suspend fun findPostsDestinataryResponse(fragment: PostNewsFragment, data: FindSendPostRequest): ClientResponse {
    val service = fragment.servicesWS.postServiceCommunication()
    return service.findDestinatary(data)
}
