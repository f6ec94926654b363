/*
 * Holds a user's ids, name, type and avatar as mutable strings, each defaulting to empty.
 */
package com.norvivel.schoolmanagerteacher.services.response.communication.user

class UserResponse {
    var _id: String = ""
    var idUser: String = ""
    var name: String = ""
    var userType: String = ""
    var avatar: String = ""
}
