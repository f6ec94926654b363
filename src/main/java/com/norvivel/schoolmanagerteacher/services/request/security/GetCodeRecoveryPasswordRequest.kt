/*
 * Holds phoneCel, typeApp and typeUser in one immutable value; all three must be passed at
 * construction.
 */
package com.norvivel.schoolmanagerteacher.services.request.security

data class GetCodeRecoveryPasswordRequest(
    val phoneCel: String,
    val typeApp: String,
    val typeUser: String
)
