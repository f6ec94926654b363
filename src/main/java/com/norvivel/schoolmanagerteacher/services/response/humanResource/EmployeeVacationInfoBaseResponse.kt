/*
 * Serializable page wrapper that carries a single vacation-info record with paging values held as
 * strings, a code and a message.
 */
package com.norvivel.schoolmanagerteacher.services.response.humanResource

import kotlinx.serialization.Serializable

@Serializable
class EmployeeVacationInfoBaseResponse {
    var totalRecords: String = ""
    /**
     * Starts as a default instance, not null, so it can be read before it is filled.
     */
    var records = EmployeeVacationInfoResponse()
    var currentPage: String = ""
    var totalPages: String = ""
    var code: String = ""
    var message: String = ""
}
