package com.norvivel.schoolmanagerteacher.infraestructure.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import coil.load
import coil.memory.MemoryCache
import com.stfalcon.imageviewer.StfalconImageViewer
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

private val downloadClient by lazy { OkHttpClient() }

/**
 * Downloads url into file (blocking; call it off the main thread). False when the request fails
 * or the server does not answer 2xx; a download cut short leaves a partial file, which
 * generatePdfPreview then rejects.
 */
fun downloadPdf(url: String, file: File): Boolean {
    return try {
        downloadClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) return false
            file.outputStream().use { body.byteStream().copyTo(it) }
            true
        }
    } catch (e: Exception) {
        false
    }
}

/**
 * The first page of a PDF file drawn on white, at twice its size in points; null when the file is
 * not a readable PDF.
 */
fun generatePdfPreview(file: File): Bitmap? {
    return try {
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                if (renderer.pageCount == 0) return null
                renderer.openPage(0).use { page ->
                    val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap
                }
            }
        }
    } catch (e: Exception) {
        null
    }
}

fun saveBitmapToCache(bitmap: Bitmap, file: File): Boolean {
    return try {
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: Exception) {
        false
    }
}

/**
 * The image stored in file, or null when there is none or it is not an image.
 */
fun loadBitmapFromCache(file: File): Bitmap? {
    if (!file.isFile) return null
    return BitmapFactory.decodeFile(file.absolutePath)
}

/**
 * Opens the message images full screen, starting at the tapped one (index in images), growing from
 * previewImg. images holds URLs and, for the tapped one, the bitmap already loaded; URLs are loaded
 * with the tapped image's memoryCacheKey as placeholder. When the tapped image is not in images
 * (index -1) only url is shown. transitionViews are the views the images were shown in; the viewer
 * takes one transition view, so it grows from previewImg, the one tapped.
 */
fun openViewer(
    index: Int,
    previewImg: ImageView,
    images: List<Any>,
    transitionViews: List<ImageView>,
    memoryCacheKey: MemoryCache.Key?,
    url: String
) {
    val pages: List<Any> = if (index in images.indices) images else listOf(url)
    StfalconImageViewer.Builder<Any>(previewImg.context, pages) { view, image ->
        if (image is Bitmap) view.setImageBitmap(image)
        else view.load(image) { placeholderMemoryCacheKey(memoryCacheKey) }
    }
        .withStartPosition(index.coerceAtLeast(0))
        .withTransitionFrom(previewImg)
        .withHiddenStatusBar(false)
        .show()
}
