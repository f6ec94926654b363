/*
 * Wraps a single login record with paging counts, a code and a message, all kept as strings.
 */
package com.norvivel.schoolmanagerteacher.services.response.security

open class LoginBaseResponse {
    var totalRecords: String = ""
    var records: LoginResponse = LoginResponse()
    var currentPage: String = ""
    var totalPages: String = ""
    var code: String = ""
    var message: String = ""
}
