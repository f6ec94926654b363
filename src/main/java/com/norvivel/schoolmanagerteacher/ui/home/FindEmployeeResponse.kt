/*
 * Passes an employee request to the employee service's find call and returns the ClientResponse
 * with its status unchecked.
 */
package com.norvivel.schoolmanagerteacher.ui.home

import com.norvivel.schoolmanagerteacher.services.request.academic.FindEmployeeRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

suspend fun HomeFragment.findEmployeeResponse(input: FindEmployeeRequest): ClientResponse =
    servicesWS.employeeService().find(input)
