/*
 * Pairs a name with an optional Bitmap, which defaults to null.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication.post

import android.graphics.Bitmap

data class ImageData(
    var name : String = "",
    var file : Bitmap? = null
)
