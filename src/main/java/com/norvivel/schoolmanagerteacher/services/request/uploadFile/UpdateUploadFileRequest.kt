package com.norvivel.schoolmanagerteacher.services.request.uploadFile

import java.util.ArrayList

/**
 * IdUploadPhoto defaults to empty; nothing here checks it is set.
 */
class UpdateUploadFileRequest(
    var IdUploadPhoto: String = "",
    var UserId: String = "",
    var ContentPhotoRequest: List<ContentFileRequest> = ArrayList()
)
