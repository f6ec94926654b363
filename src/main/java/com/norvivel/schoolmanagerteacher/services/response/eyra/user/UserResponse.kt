/*
 * Holds one user record, with every field defaulting to an empty string.
 */
package com.norvivel.schoolmanagerteacher.services.response.eyra.user

class UserResponse {
    var _id: String = ""
    var idUser: String = ""
    var name: String = ""
    var userType: String = ""
    var avatar: String = ""
}
