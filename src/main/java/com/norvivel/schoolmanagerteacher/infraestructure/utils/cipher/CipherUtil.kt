package com.norvivel.schoolmanagerteacher.infraestructure.utils.cipher

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encoding of the strings kept in the app's preferences: AES/CBC with a fixed app key and a random
 * IV per value. The stored text is Base64 of IV + cipher text, so the same value is stored
 * differently each time but always decrypts back.
 */
class CipherUtil {

    private val key = SecretKeySpec(
        MessageDigest.getInstance("SHA-256").digest("com.norvivel.schoolmanagerteacher.AGNP".toByteArray(Charsets.UTF_8)),
        "AES"
    )

    fun encrypAGNP(value: String): String {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    /**
     * Throws when the text was not produced by encrypAGNP; SharetdPreferenceUtil turns that into "".
     */
    fun decryptAGNP(value: String): String {
        val data = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(data.copyOfRange(0, IV_SIZE)))
        return String(cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE), Charsets.UTF_8)
    }

    private companion object {
        const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        const val IV_SIZE = 16
    }
}
