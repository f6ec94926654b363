/*
 * Gathers login credentials, app and user types, device identifiers and time-zone fields in one
 * immutable request; every field has a default, so callers can pass any subset by name.
 */
package com.norvivel.schoolmanagerteacher.services.request.security

data class LoginRequest(
    val login: String = "",
    val password: String = "",
    val typeApp: String = "",
    val typeUser: String = "",
    val deviceId: String = "",
    val deviceToken: String = "",
    val timeZone: String = "",
    val zone: String = "",
)
