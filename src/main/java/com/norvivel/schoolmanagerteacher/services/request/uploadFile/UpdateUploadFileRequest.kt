/*
 * Request naming an existing upload by ID, its user, and new file contents.
 */
package com.norvivel.schoolmanagerteacher.services.request.uploadFile

import java.util.ArrayList

class UpdateUploadFileRequest(
    var idUploadPhoto: String = "",
    var userId: String = "",
    var contentPhotoRequest: List<ContentFileRequest> = ArrayList()
)
