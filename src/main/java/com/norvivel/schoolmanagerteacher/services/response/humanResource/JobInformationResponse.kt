/*
 * Mutable model of an employee's job contact details, linked back through employeeId, with
 * empty-string defaults.
 */
package com.norvivel.schoolmanagerteacher.services.response.humanResource

class JobInformationResponse {
    var idJobInformation: String = ""
    var employeeId: String = ""
    var phone: String = ""
    var extension: String = ""
    var email: String = ""
    var location: String = ""
}
