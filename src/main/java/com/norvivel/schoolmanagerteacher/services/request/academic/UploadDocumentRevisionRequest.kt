/*
 * Carries an employee id, employment document id, Base64 file content and MIME type.
 */
package com.norvivel.schoolmanagerteacher.services.request.academic

data class UploadDocumentRevisionRequest(
    var employeeId : String = "",
    var employmentDocumentId: String = "",
    var fileBase64Data : String = "",
    var mimeType  : String = ""
)
