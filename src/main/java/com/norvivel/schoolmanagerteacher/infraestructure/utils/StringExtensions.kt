package com.norvivel.schoolmanagerteacher.infraestructure.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.norvivel.schoolmanagerteacher.infraestructure.capitalized
import java.util.Locale

private val dropboxPreview = Regex("([?&])dl=0\\b")

/**
 * A Dropbox share link opens Dropbox's preview page; with raw=1 instead of dl=0 the same link
 * serves the file itself, which image loaders and downloads need. Any other link comes back
 * unchanged, and null becomes "".
 */
fun getDropboxURL(url: String?): String {
    val link = url ?: return ""
    if (!link.contains("dropbox.com")) return link
    return link.replace(dropboxPreview, "$1raw=1")
}

@JvmName("getDropboxURLOf")
fun String?.getDropboxURL(): String = getDropboxURL(this)

/**
 * Each word starts with a capital and the rest is lower case: "JUAN pérez" gives "Juan Pérez".
 */
fun toTitleCase(text: String): String {
    return text.lowercase(Locale.getDefault()).split(" ").joinToString(" ") { it.capitalized() }
}

@JvmName("toTitleCaseOf")
fun String.toTitleCase(): String = toTitleCase(this)

/**
 * Size in MB (1024 * 1024 bytes) of the data a Base64 text holds, without decoding it: every 4
 * characters hold 3 bytes, less the "=" padding. Line breaks are not counted.
 */
fun base64SizeInMB(base64: String): Double {
    val text = base64.filterNot { it == '\n' || it == '\r' }
    val padding = text.takeLast(2).count { it == '=' }
    val bytes = text.length * 3L / 4 - padding
    return bytes.coerceAtLeast(0) / (1024.0 * 1024.0)
}

@JvmName("base64SizeInMBOf")
fun String.base64SizeInMB(): Double = base64SizeInMB(this)

/**
 * The image a Base64 text holds, or null when it is not a decodable image.
 */
fun String.base64ToBitmap(): Bitmap? {
    return try {
        val bytes = Base64.decode(this, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: Exception) {
        null
    }
}
