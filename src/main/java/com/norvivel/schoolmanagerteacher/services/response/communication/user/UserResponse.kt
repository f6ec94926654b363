package com.norvivel.schoolmanagerteacher.services.response.communication.user

/**
 * Fields start as empty strings, and the declared types do not allow null.
 */
class UserResponse {
    var _id: String = ""
    var IdUser: String = ""
    var Name: String = ""
    var UserType: String = ""
    var Avatar: String = ""
}
