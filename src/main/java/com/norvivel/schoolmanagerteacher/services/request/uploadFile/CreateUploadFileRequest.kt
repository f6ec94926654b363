/*
 * Request to upload files: a nullable user ID plus file contents with extensions.
 */
package com.norvivel.schoolmanagerteacher.services.request.uploadFile

import java.util.ArrayList

class CreateUploadFileRequest(
    var userId: String? = "",
    var contentPhotoRequest: List<ContentFileRequest> = ArrayList()
)
