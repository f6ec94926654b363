/*
 * Records a mood on a post through the fragment's post-mood service and returns the ClientResponse
 * from setMood without checking it.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.comunication.post.SetMoodRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

 suspend fun setMoodResponse(fragment: PostNewsFragment, moodRequest: SetMoodRequest): ClientResponse {
    val service = fragment.servicesWS.postMoodServiceCommunication()
    return service.setMood(moodRequest)
}
