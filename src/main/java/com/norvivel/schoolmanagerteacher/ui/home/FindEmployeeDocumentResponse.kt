/*
 * Forwards a document request to HomeFragment's employee service and returns the ClientResponse as
 * is, without checking its status.
 */
package com.norvivel.schoolmanagerteacher.ui.home

import com.norvivel.schoolmanagerteacher.services.request.academic.FindEmployeeDocumentRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

internal suspend fun HomeFragment.findEmployeeDocumentResponse(input: FindEmployeeDocumentRequest): ClientResponse =
    servicesWS.employeeService().findEmployeeDocument(input)
