package com.norvivel.schoolmanagerteacher.infraestructure.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

class ImageUtil(val context: Context) {

    /**
     * The bitmap as PNG in Base64. Base64.DEFAULT wraps lines, so callers that send it as one
     * string remove the line breaks.
     */
    fun BitMapToBase64(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
    }
}
