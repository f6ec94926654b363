package com.norvivel.schoolmanagerteacher.services.response.humanResource

import kotlinx.serialization.Serializable

@Serializable
class EmployeeVacationInfoBaseResponse {
    /**
     * The paging counts are strings, so parse them before doing arithmetic.
     */
    var TotalRecords: String = ""
    /**
     * Records is a single object rather than a list, and starts non-null.
     */
    var Records = EmployeeVacationInfoResponse()
    var CurrentPage: String = ""
    var TotalPages: String = ""
    var Code: String = ""
    var Message: String = ""
}
