package com.norvivel.schoolmanagerteacher.services.request.eyra.user

/**
 * All six fields default to empty strings, so unset values are never null.
 */
data class UserRequest(
    var IdUser: String = "",
    var Name: String = "",
    var UserType: String = "",
    var IdReference: String = "",
    var Avatar: String = "",
    var FireBaseToken: String = "",
)
