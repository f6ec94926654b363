/*
 * Works like handleAgentsResponse: it routes a status message through util.resolverMessage based
 * on response.code.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets

import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

internal fun SupportTicketBottomSheet.handleCategoryResponse(response: BaseResponse,clientResponse: ClientResponse) {
    // A non-empty code sends code and message to messageStatusCodeSM; a null resolverMessage skips
    // both branches.
    if (response.code.isEmpty()) {
        util.resolverMessage?.messageStatusCode(clientResponse.status)
    } else {
        util.resolverMessage?.messageStatusCodeSM(response.code, response.message)
    }
}
