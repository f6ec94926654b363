package com.norvivel.schoolmanagerteacher.services.request.security

/**
 * Every field defaults to empty, so callers can name only those they set.
 */
data class LoginRequest(
    val Login: String = "",
    val Password: String = "",
    val TypeApp: String = "",
    val TypeUser: String = "",
    val DeviceId: String = "",
    val DeviceToken: String = "",
    val TimeZone: String = "",
    val Zone: String = "",
)
