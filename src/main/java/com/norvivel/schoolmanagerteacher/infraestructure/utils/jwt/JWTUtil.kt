package com.norvivel.schoolmanagerteacher.infraestructure.utils.jwt

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonObject

class JWTUtil {

    /**
     * A token is valid when it has the three dot-separated JWT parts and its payload's exp claim
     * (seconds since the epoch) is still in the future. The signature is not checked here; the
     * server does that on every request. A token that cannot be read, or has no exp, is invalid.
     */
    fun isValidToken(token: String): Boolean {
        return try {
            val parts = token.split(".")
            if (parts.size != 3) return false
            val payload = String(
                Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP),
                Charsets.UTF_8
            )
            val claims = Gson().fromJson(payload, JsonObject::class.java) ?: return false
            val exp = claims.get("exp")?.asLong ?: return false
            exp * 1000 > System.currentTimeMillis()
        } catch (e: Exception) {
            false
        }
    }
}
