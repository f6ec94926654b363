package com.norvivel.schoolmanagerteacher.services.request.comunication.post

/**
 * All three flags default to false, so PostConfigRequest() turns none on.
 */
data class PostConfigRequest(
    var Moderator : Boolean = false,
    var Hide : Boolean = false,
    var Comment : Boolean = false,
)
