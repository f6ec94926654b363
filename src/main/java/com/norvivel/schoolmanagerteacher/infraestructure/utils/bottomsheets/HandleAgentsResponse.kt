/*
 * Shows a status message via util.resolverMessage, choosing its source by whether the response
 * code is empty.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets

import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

internal fun SupportTicketBottomSheet.handleAgentsResponse(response: BaseResponse,clientResponse: ClientResponse) {
    // An empty code falls back to clientResponse.status; nothing is shown when resolverMessage is
    // null.
    if (response.code.isEmpty()) {
        util.resolverMessage?.messageStatusCode(clientResponse.status)
    } else {
        util.resolverMessage?.messageStatusCodeSM(response.code, response.message)
    }
}
