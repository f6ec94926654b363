package com.norvivel.schoolmanagerteacher.services.response.communication.post

import com.norvivel.schoolmanagerteacher.services.response.communication.user.UserResponse

/**
 * Reaccion de un usuario a una publicacion
 */
class PostMoodResponse {
    var user: UserResponse = UserResponse()
}
