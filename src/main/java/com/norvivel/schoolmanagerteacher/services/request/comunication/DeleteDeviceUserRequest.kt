/*
 * Pairs a device identification with a user id, both empty by default.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication

data class DeleteDeviceUserRequest(
    var identificationDevice: String = "",
    var idUser: String = ""
)
