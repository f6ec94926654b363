/*
 * Carries a user's id, name, type, reference id, avatar and Firebase token as mutable strings that
 * default to empty.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication.user

data class UserRequest(
    var idUser: String = "",
    var name: String = "",
    var userType: String = "",
    var idReference: String = "",
    var avatar: String = "",
    var fireBaseToken: String = "",
)
