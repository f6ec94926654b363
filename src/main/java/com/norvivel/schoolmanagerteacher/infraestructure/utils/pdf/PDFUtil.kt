package com.norvivel.schoolmanagerteacher.infraestructure.utils.pdf

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64

/**
 * Reads a picked document (content Uri) for upload.
 */
class PDFUtil(val context: Context) {

    /**
     * The whole content in Base64 on one line, or null when it cannot be read.
     */
    fun UriTOBase64(uri: Uri): String? {
        return try {
            context.contentResolver.openInputStream(uri)?.use {
                Base64.encodeToString(it.readBytes(), Base64.NO_WRAP)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The MIME type, e.g. "application/pdf".
     */
    fun type(uri: Uri): String? {
        return context.contentResolver.getType(uri)
    }

    /**
     * The display name the provider gives, else the last path segment.
     */
    fun getFileName(uri: Uri): String? {
        try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) return cursor.getString(index)
            }
        } catch (e: Exception) {
        }
        return uri.lastPathSegment
    }

    /**
     * The size in MB (1024 * 1024 bytes), from the provider or else by reading the content; 0.0
     * when neither works.
     */
    fun getFileSize(uri: Uri): Double {
        var bytes: Long? = null
        try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) bytes = cursor.getLong(index)
            }
            if (bytes == null) {
                bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes().size.toLong() }
            }
        } catch (e: Exception) {
        }
        return (bytes ?: 0L) / (1024.0 * 1024.0)
    }
}
