/*
 * Marks a post as read by passing the PostConfirmReadRequest to confirm on the fragment's post
 * service and returning its ClientResponse unchanged.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.comunication.post.PostConfirmReadRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

 suspend fun setConfirmPostResponse(fragment: PostNewsFragment, moodRequest: PostConfirmReadRequest): ClientResponse {
    val service = fragment.servicesWS.postServiceCommunication()
    return service.confirm(moodRequest)
}
