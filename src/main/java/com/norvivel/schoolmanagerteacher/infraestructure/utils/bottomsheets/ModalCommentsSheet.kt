/*
 * Shows a post's comments in a bottom sheet and sends add and delete requests to the
 * post-commentary web service. onCreateView builds the binding and the helpers, and onViewCreated
 * wires the list and the send button and makes the first fetch. Each request is launched in the
 * fragment's lifecycleScope, calls the service on the IO dispatcher and handles the reply back on
 * the main thread. A reply counts as success only with HTTP 200 and code "999"; any other reply
 * goes to showError, and a thrown exception goes to showFailure. Adding a comment refetches the
 * whole list, while deleting one filters it out of the adapter's current list.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostCommentAdapter
import com.norvivel.schoolmanagerteacher.databinding.PostCommentBottomSheetLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.toTitleCase
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostCommentAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.post.UserCommunicationAdapter
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.CreatePostCommentaryRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.DeletePostRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostCommentaryRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.communication.post.PostCommentaryResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The comments of one post: lists them, adds one written by the user and deletes the user's own.
 * When the sheet closes, the listener is told the post id so that the feed can refresh its counts.
 */
class ModalCommentsSheet(
    private val post: PostAdapterModel = PostAdapterModel(),
    private val userId: String = ""
) : BottomSheetDialogFragment(), PostCommentAdapter.OnItemClickListener {

    interface BottomSheetCloseListener {
        fun onBottomSheetCancelled(idPost: String)
    }

    private var _binding: PostCommentBottomSheetLayoutBinding? = null
    /**
     * _binding is set between onCreateView and onDestroyView, and binding throws outside that
     * span. Code that may run after the view is gone reads _binding with ?. instead.
     */
    private val binding get() = _binding!!

    /**
     * util and servicesWS are created in onCreateView from the root's context; reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var util: Utilities
    private lateinit var servicesWS: ServicesWS
    /**
     * Created in onViewCreated. Its currentList is the source deleteCommentary filters, with no
     * new request to the server.
     */
    private lateinit var adapterCommentary: PostCommentAdapter
    /**
     * When no listener is set, closing the sheet notifies no one.
     */
    private var closeListener: BottomSheetCloseListener? = null

    fun setCloseListener(listener: BottomSheetCloseListener) {
        closeListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a restored process), the sheet no longer holds
        // what it was opened with, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        _binding = PostCommentBottomSheetLayoutBinding.inflate(inflater, container, false)
        util = Utilities(binding.root.context)
        servicesWS = ServicesWS(binding.root.context)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet itself is the listener, so option taps reach onItemOptionCommentaryClick.
        adapterCommentary = PostCommentAdapter(this)
        binding.rvList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvList.adapter = adapterCommentary

        // Posts whose comments are closed show the list but no field to write.
        binding.ctsFooter.visibility = if (post.config.comments) View.VISIBLE else View.GONE

        binding.btnSendMessage.setOnClickListener {
            // Disabled at once so a second tap cannot send the same comment again while the
            // request runs. createPostCommentary re-enables it in its finally block.
            binding.btnSendMessage.isEnabled = false
            val commentary = binding.txtInputSendMessenger.text?.toString().orEmpty()
            // Blank comments are not sent.
            if (commentary.trim().isNotEmpty() && userId.isNotEmpty()) {
                // The text is sent as typed; trimming is used only for the blank check. An empty
                // userId, the constructor default, also stops the send.
                createPostCommentary(CreatePostCommentaryRequest(commentary = commentary, userId = userId, postId = post.idPost))
            } else {
                // Nothing was sent, so no finally block will run, and the button is re-enabled
                // here.
                binding.btnSendMessage.isEnabled = true
            }
        }

        findPostCommentary()
    }

    override fun onItemOptionCommentaryClick(position: Int, data: PostCommentAdapterModel) {
        // Only the author's own comments show the option icon.
        val dialogView = View.inflate(binding.root.context, R.layout.dialog_menu_options_cv_layout, null)
        // The shared options dialog has two entries. The first is hidden and the second becomes a
        // delete entry with a red icon.
        ViewCompat.requireViewById<CardView>(dialogView, R.id.cvOption1).visibility = View.GONE
        ViewCompat.requireViewById<TextView>(dialogView, R.id.lblOption2).setText(R.string.delete)
        val imgDelete = ViewCompat.requireViewById<ImageView>(dialogView, R.id.imgOption2)
        imgDelete.setImageResource(R.drawable.ic_delete_24)
        imgDelete.setColorFilter(imgDelete.context.getColor(R.color.red))

        val dialog = AlertDialog.Builder(binding.root.context).setView(dialogView).create()
        dialog.setTitle(resources.getString(R.string.selectAction))
        dialog.show()
        // Tapping starts the delete and closes the dialog without waiting for the reply, which
        // deleteCommentary handles.
        ViewCompat.requireViewById<CardView>(dialogView, R.id.cvOption2).setOnClickListener {
            deleteCommentary(data.id)
            dialog.dismiss()
        }
    }

    private fun findPostCommentary() {
        // Asks for every comment in a single page of up to 1000, with page values sent as strings.
        // Comments beyond the first 1000 are not loaded.
        val request = FindPostCommentaryRequest(
            postId = post.idPost,
            pagination = PaginationRequest(currentPage = "1", perPager = "1000")
        )
        lifecycleScope.launch {
            try {
                // Only the service call runs on the IO dispatcher. Parsing and view updates
                // continue on the main thread the launch started on.
                val response = withContext(Dispatchers.IO) {
                    servicesWS.postCommentaryServiceCommunication().find(request)
                }
                // The reply is read twice. It is first read as BaseResponse for its code and
                // message. Then its records are turned back into JSON and read as an array of
                // PostCommentaryResponse, so each comment gets typed fields.
                val body = util.gson.fromJson(response.result, BaseResponse::class.java)
                // A 200 with any code other than "999" is treated as an application error, not as
                // success.
                if (response.status == HttpStatusCode.OK && body.code == "999") {
                    // enabledOption compares userId with the author's _id, not idUser. So the
                    // userId given to the sheet must be that kind of id for the delete option to
                    // appear.
                    val comments = util.gson.fromJson(
                        util.gson.toJson(body.records), Array<PostCommentaryResponse>::class.java
                    ).map { comment ->
                        PostCommentAdapterModel(
                            id = comment._id,
                            post = comment.post,
                            commentary = comment.commentary,
                            user = UserCommunicationAdapter(
                                id = comment.user._id,
                                idUser = comment.user.idUser,
                                name = comment.user.name.toTitleCase(),
                                userType = comment.user.userType,
                                avatar = comment.user.avatar
                            ),
                            publishedTime = formatTimeAgo(comment.ago, comment.time.toInt()),
                            enabledOption = userId == comment.user._id
                        )
                    }
                    // Replaces the whole list; showComments also scrolls to the newest entry.
                    showComments(comments)
                } else {
                    showError(response, body.code, body.message)
                }
            } catch (e: Exception) {
                showFailure(e)
            }
        }
    }

    private fun createPostCommentary(request: CreatePostCommentaryRequest) {
        lifecycleScope.launch {
            try {
                val response: ClientResponse = withContext(Dispatchers.IO) {
                    servicesWS.postCommentaryServiceCommunication().create(request)
                }
                // Create and delete replies are read as MessageValidationResponse, whose
                // description is passed on to showError.
                val body = util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                if (response.status == HttpStatusCode.OK && body.code == "999") {
                    // The field is cleared only after success, so the text stays for another try
                    // when sending fails.
                    binding.txtInputSendMessenger.text?.clear()
                    // The new comment appears by fetching the full list again rather than by
                    // inserting it locally.
                    findPostCommentary()
                } else {
                    showError(response, body.code, body.message, body.description)
                }
            } catch (e: Exception) {
                showFailure(e)
            } finally {
                // Runs after success, error, exception and cancellation alike. _binding?. skips it
                // when the view was destroyed before the reply arrived.
                _binding?.btnSendMessage?.isEnabled = true
            }
        }
    }

    private fun deleteCommentary(idCommentary: String) {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.postCommentaryServiceCommunication().delete(DeletePostRequest(id = idCommentary))
                }
                val body = util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                if (response.status == HttpStatusCode.OK && body.code == "999") {
                    // Removes the comment locally, with no new fetch: for example, ids [a, b, c]
                    // with b deleted become [a, c].
                    showComments(adapterCommentary.currentList.filter { it.id != idCommentary })
                } else {
                    showError(response, body.code, body.message, body.description)
                }
            } catch (e: Exception) {
                showFailure(e)
            }
        }
    }

    private fun showComments(comments: List<PostCommentAdapterModel>) {
        val empty = binding.includeEmpty
        // The commit callback runs once the new list is applied, so the scroll targets its real
        // last position. _binding?. guards against the view being gone by then.
        adapterCommentary.submitList(comments) {
            if (comments.isNotEmpty()) _binding?.rvList?.scrollToPosition(comments.size - 1)
        }
        // An empty list shows the empty-state view and plays its animation; otherwise the view is
        // hidden and the animation paused.
        if (comments.isEmpty()) {
            empty.root.visibility = View.VISIBLE
            empty.lteLoad.playAnimation()
        } else {
            empty.root.visibility = View.GONE
            empty.lteLoad.pauseAnimation()
        }
    }

    /**
     * A reply without an application code falls back to the HTTP status message.
     */
    private fun showError(response: ClientResponse, code: String, message: String, description: String = "") {
        // For example, a 500 reply with an empty code gets the status-code message, while a reply
        // that carries a code uses the code, message and description. If resolverMessage is null,
        // nothing is shown.
        if (response.status != HttpStatusCode.OK && code.isEmpty())
            util.resolverMessage?.messageStatusCode(response.status)
        else
            util.resolverMessage?.messageStatusCodeSM(code, message, description)
    }

    private fun showFailure(e: Exception) {
        // Cancellation is rethrown so the coroutine ends as cancelled instead of showing a toast.
        if (e is CancellationException) throw e
        // context is null once the fragment is detached, and then nothing is shown.
        val ctx = context ?: return
        Toast.makeText(ctx, e.localizedMessage ?: e.javaClass.simpleName, Toast.LENGTH_LONG).show()
    }

    /**
     * Maps the server's unit and amount to a localized phrase. "Hour" with 3 gives the hour_time
     * string filled with 3, "A few seconds ago" ignores time, and an unknown unit such as "Year"
     * with 2 gives "2 Year ago".
     */
    private fun formatTimeAgo(ago: String, time: Int): String {
        return when (ago) {
            "Min" -> getString(R.string.minute_time, time)
            "Hour" -> getString(R.string.hour_time, time)
            "Day" -> getString(R.string.day_time, time)
            "Week" -> getString(R.string.week_time, time)
            "Month" -> getString(R.string.month_time, time)
            "A few seconds ago" -> getString(R.string.seconds_ago)
            else -> "$time $ago ago"
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether the user closed the sheet or code did.
        closeListener?.onBottomSheetCancelled(post.idPost)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed views are not kept alive; later reads of
        // binding throw.
        _binding = null
    }
}
