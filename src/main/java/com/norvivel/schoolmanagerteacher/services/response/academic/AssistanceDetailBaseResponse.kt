package com.norvivel.schoolmanagerteacher.services.response.academic

/**
 * Paging numbers are Strings, and Records starts as an empty detail, not null.
 */
class AssistanceDetailBaseResponse {
    var TotalRecords: String = ""
    var Records: AssistanceDetailResponse = AssistanceDetailResponse()
    var CurrentPage: String = ""
    var TotalPages: String = ""
    var Code: String = ""
    var Message: String = ""
}
