package com.norvivel.schoolmanagerteacher.ui.notification

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostCommentAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostFileAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostMoodAdapter
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.infraestructure.utils.scrollToTop
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.ModalCommentsSheet
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostMediaAdapterModel
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostCountDetailRequest
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostNewsFragment : Fragment(), PostAdapter.OnItemAppear,
    PostAdapter.OnItemClickListener, PostAdapter.OnItemClickLongListener,
    PostMoodAdapter.OnItemCLickListener, PostCommentAdapter.OnItemClickListener,
    PostFileAdapter.OnItemClickListener, NavigationActivity.OnReselectedFragment,
    ModalCommentsSheet.BottomSheetCloseListener, ListItemCheckAdapter.OnItemCheck {
    private var bottomCommentsLaunched: Boolean = false
    private var userId: String = ""

    /**
     * Known unit keys map to localized strings. Any other key falls back to untranslated text,
     * e.g. ("Year", 2) gives "2 Year ago". The seconds case ignores time.
     */
    private fun formatTimeAgoPosts(ago: String, time: Int): String {
        return when (ago) {
            "Min" -> requireContext().getString(R.string.minute_time, time)
            "Hour" -> requireContext().getString(R.string.hour_time, time)
            "Day" -> requireContext().getString(R.string.day_time, time)
            "Week" -> requireContext().getString(R.string.week_time, time)
            "Month" -> requireContext().getString(R.string.month_time, time)
            "A few seconds ago" -> requireContext().getString(R.string.seconds_ago)
            else -> "$time $ago ago"
        }
    }

    /**
     * Shares the post through the system chooser: text only when there is no media, one cached
     * JPEG with ACTION_SEND, or all images with ACTION_SEND_MULTIPLE. Only IOException is caught;
     * any other failure reaches the caller.
     */
    private suspend fun sharePost(
        listMedia: List<PostMediaAdapterModel>, authorName: String,
        postDescription: String
    ) {
        try {
            val sendIntent = Intent()
            val imageUris = ArrayList<Uri>()
            if (listMedia.isEmpty()) {
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                val shareMessage = getString(
                    R.string.ShareTextFormat, authorName, postDescription
                )
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            } else if (listMedia.size == 1) {
                val dropboxImageUrl = getDropboxURL(listMedia[0].url)
                val bitmap = loadBitmapFromUrl(dropboxImageUrl)
                val imagePath = File(binding.root.context.cacheDir, "images")
                imagePath.mkdirs()
                // A fixed name means each new share overwrites the image cached by the previous
                // one.
                val shareConfigFile = File(imagePath, "school_manager_app_shared.jpeg")
                // File writing runs on the IO dispatcher so the disk work stays off the main
                // thread.
                withContext(Dispatchers.IO) {
                    shareConfigFile.outputStream().use { stream ->
                        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    }
                }
                // The authority must match the FileProvider declared for this package, or
                // getUriForFile throws IllegalArgumentException.
                val contentUri = FileProvider.getUriForFile(
                    binding.root.context,
                    binding.root.context.packageName + ".fileprovider",
                    shareConfigFile
                )
                sendIntent.action = Intent.ACTION_SEND
                // Without this grant the receiving app cannot open the content URI, because the
                // cache file is private to this app.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                sendIntent.setDataAndType(
                    contentUri,
                    binding.root.context.contentResolver.getType(contentUri)
                )
                sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT, getString(
                        R.string.ShareTextFormat, authorName, postDescription
                    )
                )
            } else {
                // Saves every image of the post to the cache and collects their shareable URIs
                withContext(Dispatchers.IO) {
                    val imagePath = File(this@PostNewsFragment.binding.root.context.cacheDir, "images")
                    imagePath.mkdirs()
                    listMedia.forEachIndexed { index, media ->
                        val bitmap = this@PostNewsFragment.loadBitmapFromUrl(getDropboxURL(media.url))
                        // The index keeps the files of one share apart, e.g. a post with three
                        // images writes files suffixed _0, _1 and _2.
                        val imageFile = File(imagePath, "school_manager_app_shared_$index.jpeg")
                        imageFile.outputStream().use { stream ->
                            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        }
                        imageUris.add(
                            FileProvider.getUriForFile(
                                this@PostNewsFragment.binding.root.context,
                                this@PostNewsFragment.binding.root.context.packageName + ".fileprovider",
                                imageFile
                            )
                        )
                    }
                }
                sendIntent.action = Intent.ACTION_SEND_MULTIPLE
                sendIntent.type = "image/*"
                sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(imageUris))
                val shareMessage = getString(
                    R.string.ShareTextFormat,
                    authorName, postDescription
                )
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage as CharSequence)
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val shareIntent = Intent.createChooser(
                sendIntent,
                "Elige una aplicación."
            )
            binding.root.context.startActivity(shareIntent)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null for any non-success Coil result. requireContext throws if the fragment is no
     * longer attached.
     */
    suspend fun loadBitmapFromUrl(url: String?): Bitmap? {
        val context = requireContext()  // Obtiene el contexto asociado al Fragment

        val request = ImageRequest.Builder(context)
            .data(url)  // URL de la imagen
            .build()
        val loader = Coil.imageLoader(request.context)

        val result = loader.execute(request)

        return if (result is SuccessResult) {
            result.drawable.toBitmap()
        } else {
            null
        }
    }

    /**
     * The text is swapped only once the view is fully transparent, so the change is hidden; the
     * whole effect takes 400 ms.
     */
    private fun fadeTextChange(textView: TextView, newText: String) {
        textView.animate()
            .alpha(0.0f)  // Desvanecer hasta hacerlo completamente invisible
            .setDuration(200)  // Duración de la animación en milisegundos
            .withEndAction {
                textView.text = newText  // Cambiar el texto cuando la animación termine
                textView.animate()
                    .alpha(1.0f)  // Hacer visible de nuevo con la animación
                    .setDuration(200)  // Duración de la animación
                    .start()
            }
            .start()
    }

    override fun postNewsReselected() {
        val rvFeaturedResearchers = binding.rvList
        rvFeaturedResearchers.scrollToTop()
    }

    override fun onBottomSheetCancelled(idPost: String) {
        // Cleared here so the comments sheet can be opened again.
        this.bottomCommentsLaunched = false

        // Reloads the post's counts after the sheet closes, since comments may have changed while
        // it was open.
        lifecycleScope.launch {
            val request = FindPostCountDetailRequest(
                idPost = idPost, userId = userId
            )
            findMoodDetailInPost(request)
        }
    }

}
