package com.norvivel.schoolmanagerteacher.infraestructure.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.webkit.MimeTypeMap
import java.io.File
import java.util.UUID

/**
 * Prepares picked images for upload: each one is copied into the cache directory, scaled down so
 * its longer side is at most MAX_SIDE pixels and re-encoded (PNG stays PNG, everything else
 * becomes JPEG at QUALITY). Content that is not a decodable image is copied as it is.
 */
class CompressorUtil(val context: Context) {

    /**
     * The file extension for the content's MIME type, e.g. "jpg" or "png"; "" when unknown.
     */
    fun getFileType(uri: Uri): String {
        val mime = context.contentResolver.getType(uri)
        val extension = mime?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        return extension?.lowercase() ?: ""
    }

    /**
     * The compressed copy of the content in the cache directory, or null when it cannot be read.
     */
    fun getFileFromUri(uri: Uri): File? {
        return try {
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
            val isPng = getFileType(uri) == "png"
            val file = File(context.cacheDir, UUID.randomUUID().toString().replace("-", "") + if (isPng) ".png" else ".jpg")
            val bitmap = decodeScaled(bytes)
            if (bitmap == null) {
                file.writeBytes(bytes)
            } else {
                file.outputStream().use {
                    bitmap.compress(if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, QUALITY, it)
                }
            }
            file
        } catch (e: Exception) {
            null
        }
    }

    fun fileToBase64(file: File): String {
        return Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    }

    /**
     * Compresses each image in turn; one that cannot be read is left out.
     */
    fun compressUriList(uriList: List<Uri>): List<File> {
        return uriList.mapNotNull { getFileFromUri(it) }
    }

    private fun decodeScaled(bytes: ByteArray): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        val longer = maxOf(bitmap.width, bitmap.height)
        if (longer <= MAX_SIDE) return bitmap
        val scale = MAX_SIDE.toFloat() / longer
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }

    private companion object {
        const val MAX_SIDE = 1280
        const val QUALITY = 80
    }
}
