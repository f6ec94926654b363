/*
 * Mutable model of one document tied to an employee, pairing the employee and document ids with
 * status, observation and file details.
 */
package com.norvivel.schoolmanagerteacher.services.response.humanResource

class EmployeeDocumentResponse {
    /**
     * Defaults to false, so an unset value reads as not required.
     */
    var required: Boolean = false
    var idEmployee: String = ""
    var idEmploymentDocument: String = ""
    var name: String = ""
    var status: String = ""
    var observation: String = ""
    var urlFile: String = ""
    var mime: String = ""
    var modificationDate: String = ""
}
