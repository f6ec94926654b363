/*
 * Paged wrapper around one AssistanceDetailResponse, with counts, page numbers, code and message
 * kept as strings that default to empty.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class AssistanceDetailBaseResponse {
    var totalRecords: String = ""
    var records: AssistanceDetailResponse = AssistanceDetailResponse()
    var currentPage: String = ""
    var totalPages: String = ""
    var code: String = ""
    var message: String = ""
}
