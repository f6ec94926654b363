package com.norvivel.schoolmanagerteacher.services.response.sla

import com.norvivel.schoolmanagerteacher.services.response.employee.EmployeeResponse

/**
 * Employee is nullable here, unlike in Agent, so check before use.
 */
class AgentResponse {
    var IdAgent: String  = ""
    var EmployeeId : String  = ""
    var EmployeeCode : String  = ""
    var Employee: EmployeeResponse? = null
}
