package com.norvivel.schoolmanagerteacher.services.response.humanResource

import com.norvivel.schoolmanagerteacher.services.response.employee.EmployeeResponse

class OrganizationalTreeEmployeeResponse {
    /**
     * The nested objects and the agent and ticket ids are nullable, while the plain id strings
     * default to empty.
     */
    var Employee: EmployeeResponse? = null
    var IdAgent: String? = null
    var IdSupportTicket: String? = null
    var JobInformation: JobInformationResponse? = null
    var UnreadMessageCounter: Int = 0
    var IdOrganizationalTreeEmployee: String = ""
    var OrganizationalTreeId: String = ""
    var JobPositionId: String = ""
    var EmployeeId: String = ""
    var JobInformationId: String = ""
}
