package com.norvivel.schoolmanagerteacher.services.response.humanResource

/**
 * All contact fields default to empty strings and are never null.
 */
class JobInformationResponse {
    var IdJobInformation: String = ""
    var EmployeeId: String = ""
    var Phone: String = ""
    var Extension: String = ""
    var Email: String = ""
    var Location: String = ""
}
