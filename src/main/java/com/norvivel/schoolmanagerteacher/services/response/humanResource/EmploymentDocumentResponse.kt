package com.norvivel.schoolmanagerteacher.services.response.humanResource

class EmploymentDocumentResponse {
    var IdEmploymentDocument: String = ""
    var Name: String = ""
    /**
     * Active is nullable but starts as false, so it is null only when assigned null.
     */
    var Active: Boolean? = false
}
