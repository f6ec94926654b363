// Stand-in for com.commit451.coiltransformations.CropTransformation (coil-transformations is not
// served here). Only what the app calls: CropTransformation(CropType.CENTER), used as a Coil
// transformation for avatars.
package com.commit451.coiltransformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import coil.size.Dimension
import coil.size.Size
import coil.transform.Transformation

/**
 * Crops the image to the aspect ratio of the requested size, keeping the part [cropType] names,
 * and scales it to that size. When the request has no size in pixels it crops to a square.
 */
class CropTransformation(private val cropType: CropType = CropType.CENTER) : Transformation {

    enum class CropType {
        CENTER
    }

    override val cacheKey: String = "${CropTransformation::class.java.name}-$cropType"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = (size.width as? Dimension.Pixels)?.px
        val height = (size.height as? Dimension.Pixels)?.px
        val outWidth: Int
        val outHeight: Int
        if (width != null && height != null && width > 0 && height > 0) {
            outWidth = width
            outHeight = height
        } else {
            outWidth = minOf(input.width, input.height)
            outHeight = outWidth
        }

        // The largest part of the input with the output's aspect ratio.
        val scale = minOf(input.width.toFloat() / outWidth, input.height.toFloat() / outHeight)
        val srcWidth = (outWidth * scale).toInt().coerceIn(1, input.width)
        val srcHeight = (outHeight * scale).toInt().coerceIn(1, input.height)
        val left = (input.width - srcWidth) / 2
        val top = (input.height - srcHeight) / 2

        val output = Bitmap.createBitmap(outWidth, outHeight, input.config ?: Bitmap.Config.ARGB_8888)
        Canvas(output).drawBitmap(
            input,
            Rect(left, top, left + srcWidth, top + srcHeight),
            Rect(0, 0, outWidth, outHeight),
            Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        )
        return output
    }
}
