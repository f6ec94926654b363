/*
 * Open base that BaseResponse extends: paging totals, code and message, all kept as strings rather
 * than numbers.
 */
package com.norvivel.schoolmanagerteacher.services.response

open class OpenBaseResponse {
    var totalRecords: String = ""
    var currentPage: String = ""
    var totalPages: String = ""
    var code: String = ""
    var message: String = ""
}
