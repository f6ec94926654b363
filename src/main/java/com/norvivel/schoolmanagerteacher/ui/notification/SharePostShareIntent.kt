/*
 * Writes the bitmap into the file as a JPEG at quality 90 and returns compress's Boolean result;
 * use closes the stream even when compression throws.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

suspend fun sharePostShareIntent(file: File, bitmap: Bitmap?) =
    FileOutputStream(file).use { out ->
        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 90, out)
    }
