package com.norvivel.schoolmanagerteacher.services.response.security

/**
 * Paging counts are strings, not numbers; Records holds one login, not a list.
 */
open class LoginBaseResponse {
    var TotalRecords: String = ""
    var Records: LoginResponse = LoginResponse()
    var CurrentPage: String = ""
    var TotalPages: String = ""
    var Code: String = ""
    var Message: String = ""
}
