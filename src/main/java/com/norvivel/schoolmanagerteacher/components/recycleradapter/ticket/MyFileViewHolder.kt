/*
 * Binds a chat row that shows a sent file: either an image loaded with coil, or a PDF shown as a
 * ribbon with a preview thumbnail. bind resets the row and picks loadImage or loadPDF from
 * isImage. Both paths pass the row's URL through getDropboxURL before loading. The PDF path runs
 * in the background: it reuses a preview saved in the cache directory, or it downloads the PDF,
 * renders a preview and saves it. Each background result checks boundMessage first, so a recycled
 * holder drops results that belong to an earlier row.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.ticket

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.load
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.MyFileMessengerLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.utils.Main
import com.norvivel.schoolmanagerteacher.infraestructure.utils.downloadPdf
import com.norvivel.schoolmanagerteacher.infraestructure.utils.generatePdfPreview
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.infraestructure.utils.loadBitmapFromCache
import com.norvivel.schoolmanagerteacher.infraestructure.utils.openViewer
import com.norvivel.schoolmanagerteacher.infraestructure.utils.saveBitmapToCache
import com.norvivel.schoolmanagerteacher.models.adapters.ticket.AdapterMessengerModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyFileViewHolder(internal val binding: MyFileMessengerLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The message currently shown. Background preview work compares against it by reference, so a
     * later bind drops an older result even when the new model is an equal but distinct object.
     */
    private var boundMessage: AdapterMessengerModel? = null

    fun bind(data: AdapterMessengerModel) {
        boundMessage = data
        // A pending image load of the row shown before would set its viewer on this card.
        binding.imgTo.dispose()
        binding.apply {
            // Hidden first because a recycled holder may still show the ribbon from a PDF row;
            // only loadPDF turns it back on.
            pdfRibbonTo.visibility = View.GONE
            txtDateToMessage.visibility =
                if (data.time.isNotEmpty()) View.VISIBLE else View.GONE
            txtDateToMessage.text = data.time.ifEmpty { "" }

            when (data.isImage) {
                true -> loadImage(data)
                else -> loadPDF(data)
            }
        }
    }

    private fun loadImage(data: AdapterMessengerModel) {
        with(binding) {
            if (data.url.isNotEmpty()) {
                val url = getDropboxURL(data.url)
                val imageView = imgTo
                imageView.load(url) {
                    crossfade(true)
                    crossfade(300)
                    error(R.drawable.ic_broken_image_24)
                    // The card's click listener is set only on success, so the viewer opens only
                    // after the image has loaded. The images list is copied with this message's
                    // URL swapped for the loaded bitmap, and indexOf gives its position; if the
                    // URL is not in the list, -1 is passed on unchanged.
                    listener(
                        onSuccess = { _, result ->
                            val cache = result.memoryCacheKey
                            val bitmap = result.drawable.toBitmap()

                            // Replace this message's URL with the loaded bitmap so the viewer can reuse it
                            @Suppress("UNCHECKED_CAST")
                            val mappedUrls =
                                data.images.map { if (it == getDropboxURL(data.url)) bitmap else it } as ArrayList<Any>
                            val sharedTransitionViews = listOf(imgTo)
                            val indexOf = data.images.indexOf(getDropboxURL(data.url))

                            cardImageTo.setOnClickListener {
                                openViewer(
                                    indexOf,
                                    imgTo,
                                    mappedUrls,
                                    sharedTransitionViews,
                                    cache,
                                    url
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    private fun loadPDF(data: AdapterMessengerModel) {
        binding.pdfRibbonTo.visibility = View.VISIBLE
        binding.ribbonTo.pdfInfo.text = data.message
        val dropboxFileUrl = getDropboxURL(data.url)
        // The card opens data.url in a chooser, with the intent restricted to the
        // "com.android.chrome" package.
        binding.cardImageTo.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.url)).apply {
                setPackage("com.android.chrome")
            }

            ContextCompat.startActivity(
                binding.root.context,
                Intent.createChooser(intent, "Browse with"),
                null
            )
        }
        val cacheDir = binding.root.context.cacheDir
        // The message text is used as the file name. If the name resolves outside the cache
        // directory, fileInDirectory returns null and the method stops here, with the ribbon and
        // click listener set but no preview.
        val pdfFile = fileInDirectory(cacheDir, data.message) ?: return

        // The preview is stored next to the PDF under the same name plus ".preview", so a later
        // bind of the same message skips the download.
        val previewFile = fileInDirectory(cacheDir, data.message + ".preview") ?: return
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val cachedBitmap = previewFile.let { loadBitmapFromCache(it) }
            if (cachedBitmap != null) {
                Main {
                    if (boundMessage !== data) return@Main
                    binding.imgTo.apply {
                        load(cachedBitmap)
                    }
                }

            } else {
                // If the download fails or generatePdfPreview returns null, nothing is saved or
                // shown, and the next bind tries again.
                val downloadSuccess = downloadPdf(dropboxFileUrl, pdfFile)
                if (downloadSuccess) {
                    val previewBitmap = generatePdfPreview(pdfFile)
                    previewBitmap?.let { bitmap ->

                        saveBitmapToCache(bitmap, previewFile)

                        Main {
                            if (boundMessage !== data) return@Main
                            binding.imgTo.apply {
                                load(bitmap)
                            }
                        }
                    }
                }
            }
        }


    }

    /**
     * Resolves name inside directory and rejects it unless the canonical result lies strictly
     * below it. For example, with directory /data/cache, the name "../x" gives /data/x, which
     * lacks the prefix "/data/cache/", so the result is null; "a/b.pdf" gives /data/cache/a/b.pdf
     * and is returned.
     */
    private fun fileInDirectory(directory: File, name: String): File? {
        val base = directory.canonicalFile
        val file = File(base, name).canonicalFile
        return if (file.path.startsWith(base.path + File.separator)) file else null
    }

}
