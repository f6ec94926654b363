/*
 * Holds verificationCode, password and phoneCel in one immutable value; with no defaults, all
 * three must be supplied.
 */
package com.norvivel.schoolmanagerteacher.services.request.security

data class ChangePasswordRequest(
    val verificationCode: String,
    val password: String,
    val phoneCel: String
)
