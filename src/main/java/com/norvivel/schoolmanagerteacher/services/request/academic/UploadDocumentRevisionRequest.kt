package com.norvivel.schoolmanagerteacher.services.request.academic

/**
 * All fields have defaults, so Kotlin also generates a no-argument constructor.
 */
data class UploadDocumentRevisionRequest(
    var EmployeeId : String = "",
    var EmploymentDocumentId: String = "",
    var FileBase64Data : String = "",
    var MimeType  : String = ""
)
