/*
 * Mutable model of an employment document: id, name and a nullable active flag that starts at
 * false.
 */
package com.norvivel.schoolmanagerteacher.services.response.humanResource

class EmploymentDocumentResponse {
    var idEmploymentDocument: String = ""
    var name: String = ""
    var active: Boolean? = false
}
