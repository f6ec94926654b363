package com.norvivel.schoolmanagerteacher.services.response

/**
 * Paging counts are strings; an unset one is empty and fails toInt().
 */
open class OpenBaseResponse {
    var TotalRecords: String = ""
    var CurrentPage: String = ""
    var TotalPages: String = ""
    var Code: String = ""
    var Message: String = ""
}
