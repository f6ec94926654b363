/*
 * Wraps one SlaPolicyResponse with paging values, a code and a message, all of them strings.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

class SlaPolicyBaseResponse {
    var totalRecords: String = ""
    var records:SlaPolicyResponse = SlaPolicyResponse()
    var currentPage:String = ""
    var totalPages:String = ""
    var code:String = ""
    var message:String = ""
}
