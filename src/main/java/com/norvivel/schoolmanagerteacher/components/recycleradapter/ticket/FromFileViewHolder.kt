/*
 * Shows one incoming attachment row in the ticket messenger list, either as an image or as a PDF
 * preview in the same card. bind first clears what a recycled holder may still carry: the PDF job,
 * the pending image load and the ribbon. It then branches on isImage. Images are loaded by Coil,
 * and a successful load makes the card open the viewer with the loaded bitmap. PDFs get a ribbon
 * and a card that opens the raw url; their preview comes from a cache file or, if none exists,
 * from downloading the PDF on the IO dispatcher and rendering a preview that is then cached.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.ticket

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.dispose
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.FromFileMessengerLayoutBinding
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FromFileViewHolder
    (
    internal val binding: FromFileMessengerLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {
    // Background work for the PDF preview of the current binding, kept so the next bind can cancel
    // it before this holder shows another row.
    private var pdfJob : Job? = null
    fun bind(data : AdapterMessengerModel) {
        // Cancels the PDF preview work started for the row this holder showed before.
        pdfJob?.cancel()
        // A pending image load of the row shown before would set its viewer on this card.
        binding.imgFrom.dispose()
        // The ribbon is only for PDFs and loadPDF turns it back on, so a recycled holder that now
        // shows an image has it hidden.
        binding.pdfRibbon.visibility = View.GONE
        // The date label is hidden rather than left blank when time is empty.
        binding.txtDateFromMessage.visibility = if (data.time.isNotEmpty()) View.VISIBLE else View.GONE
        binding.txtDateFromMessage.text = data.time.ifEmpty { "" }
        if (data.isImage) {
            loadImage(data)
        } else {
            loadPDF(data)
        }
    }
    private fun loadImage(data : AdapterMessengerModel) {
        // With an empty url nothing is requested and no click handler is set here.
        if (data.url.isNotEmpty()) {
            val dropboxURL : String = getDropboxURL(data.url)

            // enqueue loads asynchronously and writes into imgFrom when done, showing
            // ic_broken_image_24 if the request fails.
            Coil.imageLoader(binding.imgFrom.context).enqueue(ImageRequest.Builder(binding.imgFrom.context)
                .data(dropboxURL).target(binding.imgFrom).apply {
                    crossfade(true)
                    // crossfade(300) turns the fade on with a 300 ms duration, which supersedes
                    // the call above.
                    crossfade(300)
                    error(R.drawable.ic_broken_image_24)
                }.listener(
                    object : ImageRequest.Listener {
                        override fun onError(request: ImageRequest, result: ErrorResult) {
                        }
                        override fun onStart(request: ImageRequest) {
                        }

                        override fun onCancel(request: ImageRequest) {
                        }

                        // The card gets its click handler only here, once a bitmap exists to hand
                        // to the viewer.
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            val memoryCacheKey = result.memoryCacheKey
                            val bitmap = result.drawable.toBitmap()
                            // The loaded image replaces its own URL so the viewer can reuse it
                            val copyList : ArrayList<Any> = ArrayList(data.images.map { item ->
                                if (item == getDropboxURL(data.url)) bitmap else item
                            })
                            // Only this card's view is passed, while copyList holds all of the
                            // message's images.
                            val copyImagesViews : List<ImageView> = listOf(binding.imgFrom)
                            // Position of this image among the message's images; with images [a,
                            // b, c] and this URL equal to b it is 1, and it is -1 if the URL is
                            // absent.
                            val indexUrlClicked : Int = data.images.indexOf(getDropboxURL(data.url))
                            binding.cardImageFrom.setOnClickListener {
                                val previewImg : ImageView = binding.imgFrom
                                openViewer(indexUrlClicked, previewImg, copyList, copyImagesViews, memoryCacheKey, dropboxURL)
                            }
                        }
                    }
            ).build())
        }
    }
    private fun loadPDF(data : AdapterMessengerModel) {
        binding.pdfRibbon.visibility = View.VISIBLE
        binding.ribbonFrom.pdfInfo.text = data.message
        val dropboxURL : String = getDropboxURL(data.url)
        // The card opens the raw url, not the address from getDropboxURL, in an intent limited to
        // the Chrome package and wrapped in a chooser.
        binding.cardImageFrom.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.url))
            intent.setPackage("com.android.chrome")
            ContextCompat.startActivity(
                binding.root.context, Intent.createChooser(
                    intent,
                    "Browse with"
                ), null
            )
        }
        // Both cache names come from the message text; if either resolves outside cacheDir, no
        // preview is loaded, but the ribbon and click handler stay set.
        val previewCacheFile = cacheFileFor(data.message) ?: return
        val pdfFile = cacheFileFor(data.message + ".pdf") ?: return
        // Each bind starts a new scope, and the job is kept only so bind can cancel it.
        pdfJob = CoroutineScope(Dispatchers.IO).launch {
            // The cached preview is read on IO before any network work.
            val bitmap: Bitmap? = loadBitmapFromCache(previewCacheFile)
            // Built here but run only inside the Main block, because Coil targets a view.
            val requestBitmap = Runnable {
                Coil.imageLoader(
                    binding.imgFrom.context
                ).enqueue(
                    ImageRequest.Builder(
                        binding.imgFrom.context
                    ).data(
                        bitmap
                    )
                        .target(binding.imgFrom)
                        .build()
                )
            }
            // A cached preview skips the download.
            if (bitmap != null) {
                Main {
                    if (isActive) {
                        requestBitmap.run()
                    }
                }
            } else {
                // No cached preview: download the PDF and render its first preview
                val result: Boolean = downloadPdf(dropboxURL, pdfFile)
                // If the download fails, the card is left without a preview, and nothing here
                // tries again.
                if (result) {
                    val imgGenerated : Bitmap? = generatePdfPreview(pdfFile)
                    if (imgGenerated != null) {
                        // Saved before it is shown, so a later bind of the same message takes the
                        // cached branch above.
                        saveBitmapToCache(imgGenerated, previewCacheFile)
                        Main {
                            if (isActive) {
                                Coil.imageLoader(
                                    binding.imgFrom.context
                                ).enqueue(
                                    ImageRequest.Builder(
                                        binding.imgFrom.context
                                    ).data(
                                        imgGenerated
                                    )
                                        .target(binding.imgFrom)
                                        .build()
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    // Resolves a name inside the app cache directory and returns null when the canonical path
    // leaves it. For example, "a.pdf" gives cacheDir/a.pdf, while "../x" resolves to the parent of
    // cacheDir and fails the prefix check.
    private fun cacheFileFor(name : String) : File? {
        val baseDir : File = binding.root.context.cacheDir
        val file = File(baseDir, name)
        val basePath : String = baseDir.canonicalPath
        val filePath : String = file.canonicalPath
        // The separator is added so that a sibling directory such as cache2 does not pass as being
        // inside cache.
        return if (filePath.startsWith(basePath + File.separator)) file else null
    }
}
