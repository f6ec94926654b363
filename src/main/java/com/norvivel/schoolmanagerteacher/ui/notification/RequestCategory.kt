/*
 * Loads post categories through the categoryPostCommunication service's find on servicesWS,
 * returning the ClientResponse as received for the caller to inspect.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import com.norvivel.schoolmanagerteacher.services.request.comunication.categoryPost.FindCategoryPostRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun PostAddActitivity.requestCategory(request: FindCategoryPostRequest): ClientResponse{
    return servicesWS
        .categoryPostCommunication()
        .find(request = request)
}
