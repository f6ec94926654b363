/*
 * Places an employee on an organizational tree node and job position, with optional embedded
 * employee and job details and an unread message counter.
 */
package com.norvivel.schoolmanagerteacher.services.response.humanResource

import com.norvivel.schoolmanagerteacher.services.response.employee.EmployeeResponse

class OrganizationalTreeEmployeeResponse {
    /**
     * The embedded objects are independent of employeeId and jobInformationId, so they can be null
     * while those ids are set.
     */
    var employee: EmployeeResponse? = null
    var idAgent: String? = null
    var idSupportTicket: String? = null
    var jobInformation: JobInformationResponse? = null
    var unreadMessageCounter: Int = 0
    var idOrganizationalTreeEmployee: String = ""
    var organizationalTreeId: String = ""
    var jobPositionId: String = ""
    var employeeId: String = ""
    var jobInformationId: String = ""
}
