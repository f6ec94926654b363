/*
 * Mutable, lighter agent view with employee ids and an optional employee, without the audit fields
 * that Agent carries.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

import com.norvivel.schoolmanagerteacher.services.response.employee.EmployeeResponse

class AgentResponse {
    var idAgent: String  = ""
    var employeeId : String  = ""
    var employeeCode : String  = ""
    var employee: EmployeeResponse? = null
}
