package com.norvivel.schoolmanagerteacher.services.response.sla

class SlaPolicyBaseResponse {
    /**
     * Paging counts are strings, and Records is one object, not a list.
     */
    var TotalRecords: String = ""
    var Records:SlaPolicyResponse = SlaPolicyResponse()
    var CurrentPage:String = ""
    var TotalPages:String = ""
    var Code:String = ""
    var Message:String = ""
}
