package com.norvivel.schoolmanagerteacher.services.response.humanResource

/**
 * Required starts false and every text field starts as an empty string.
 */
class EmployeeDocumentResponse {
    var Required: Boolean = false
    var IdEmployee: String = ""
    var IdEmploymentDocument: String = ""
    var Name: String = ""
    var Status: String = ""
    var Observation: String = ""
    var UrlFile: String = ""
    var Mime: String = ""
    var ModificationDate: String = ""
}
