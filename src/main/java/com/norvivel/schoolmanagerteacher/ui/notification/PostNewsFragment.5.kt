package com.norvivel.schoolmanagerteacher.ui.notification

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieAnimationView
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostCommentAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostFileAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostMoodAdapter
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.toTitleCase
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.ModalCommentsSheet
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostMoodAdapterModel
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostCountDetailRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostMoodRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.SetMoodRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.communication.post.PostMoodResponse
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity

import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostNewsFragment : Fragment(), PostAdapter.OnItemAppear, PostAdapter.OnItemClickListener,
    PostAdapter.OnItemClickLongListener,
    PostMoodAdapter.OnItemCLickListener, PostCommentAdapter.OnItemClickListener,
    PostFileAdapter.OnItemClickListener, NavigationActivity.OnReselectedFragment,
    ModalCommentsSheet.BottomSheetCloseListener, ListItemCheckAdapter.OnItemCheck {
    private lateinit var util: Utilities
    private var userId = ""

    private lateinit var adapterMood: PostMoodAdapter
    private var paginationMood = Pagination()

    private lateinit var dialog: Dialog
    private lateinit var dialogView: View
    private lateinit var lto: LottieAnimationView

    private fun dialogOptionCommentary(id: String) {
        dialog = Dialog(binding.root.context)
        dialogView =
            View.inflate(binding.root.context, R.layout.dialog_menu_options_cv_layout, null)

        val op1 = dialogView.findViewById<CardView>(R.id.cvOption1)
        val op2 = dialogView.findViewById<CardView>(R.id.cvOption2)

        val optionOne = dialogView.findViewById<ImageView>(R.id.imgOption1)
        val optionTwo = dialogView.findViewById<ImageView>(R.id.imgOption2)

        val txt1 = dialogView.findViewById<TextView>(R.id.lblOption1)
        val txt2 = dialogView.findViewById<TextView>(R.id.lblOption2)

        txt2.setText(R.string.delete)
        optionTwo.setImageResource(R.drawable.ic_delete_24)
        optionTwo.setColorFilter(optionOne.context.getColor(R.color.red))

        txt1.setText(R.string.edit)
        optionOne.setImageResource(R.drawable.ic_edit_24)
        optionOne.setColorFilter(optionOne.context.getColor(R.color.blueSM))
        // The edit card is hidden, so delete is the only option the user can pick.
        op1.visibility = View.GONE

        val dialogCreate = AlertDialog.Builder(binding.root.context)
        dialogCreate.setView(dialogView)

        // This local shadows the dialog field set above, so show() and both dismiss() calls act on
        // this AlertDialog, not on the field.
        val dialog = dialogCreate.create()
        dialog.setTitle(resources.getString(R.string.selectAction))

        dialog.show()
        op1.setOnClickListener {
            dialog.dismiss()
        }
        op2.setOnClickListener {
            // The delete request starts before the menu closes; dismissing does not cancel it.
            deleteCommentaryFromPost(id)
            dialog.dismiss()
        }
    }

    private fun setMood(moodRequest: SetMoodRequest) {
        // The request runs on the IO dispatcher, and the code after withContext runs back on
        // lifecycleScope's main dispatcher. The job is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    requestSetMood(this@PostNewsFragment, moodRequest)
                }
                // The body is parsed before the status is checked. If the result is not valid
                // JSON, the catch below swallows the error, and neither a message nor a refresh
                // happens.
                val body = util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    // With an OK status and code "999", nothing is shown and the mood detail is
                    // not reloaded. Every other outcome shows a message and then reloads it.
                    if (body.code != "999") {
                        util.resolverMessage?.messageStatusCodeSM(
                            body.code,
                            body.message,
                            body.description
                        )
                        findMoodDetailInPost(
                            FindPostCountDetailRequest(
                                moodRequest.postId,
                                userId
                            )
                        )
                    }
                } else {
                    // With no code in the body, the message is built from the HTTP status instead.
                    if (body.code.isEmpty()) {
                        util.resolverMessage?.messageStatusCode(response.status)
                        findMoodDetailInPost(
                            FindPostCountDetailRequest(
                                moodRequest.postId,
                                userId
                            )
                        )
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            body.code,
                            body.message,
                            body.description
                        )
                        findMoodDetailInPost(
                            FindPostCountDetailRequest(
                                moodRequest.postId,
                                userId
                            )
                        )
                    }
                }
            } catch (ex: Exception) {
                // Failures are ignored
            }
        }
    }

    private fun findMoods(request: FindPostMoodRequest) {
        // The caller's pagination is always overwritten with the next page. orderBy carries a
        // single empty string.
        request.pagination = PaginationRequest(paginationMood.getNextPage, orderBy = mutableListOf(""))

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    requestMoods(this@PostNewsFragment, request)
                }
                val body = util.gson.fromJson(response.result, BaseResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    val listCommentary = arrayListOf<PostMoodAdapterModel>()
                    if (body.code == "999") {
                        // The records are serialised back to JSON so they can be read as a typed
                        // PostMoodResponse array.
                        val jsonElement = util.gson.toJson(body.records)
                        val arrayComment =
                            util.gson.fromJson(jsonElement, Array<PostMoodResponse>::class.java)

                        arrayComment.forEach { comment ->
                            listCommentary.add(
                                PostMoodAdapterModel(
                                    comment.user.name.toTitleCase(),
                                    comment.user.avatar
                                )
                            )
                        }

                        // The first load replaces the list. Later, a page other than the current
                        // one is appended, and the same page replaces the list. For example, with
                        // current = 1, a response for page 2 appends and a response for page 1
                        // replaces.
                        if (paginationMood.firtsLoad)
                            loadMoodAdapter(listCommentary)
                        else {
                            if (paginationMood.current != body.currentPage)
                                adapterMood.addAll(listCommentary)
                            else
                                loadMoodAdapter(listCommentary)
                        }

                        // The empty-state animation is only ever shown here, never hidden.
                        if (adapterMood.itemCount <= 0) {
                            lto.visibility = View.VISIBLE
                            lto.playAnimation()
                        }

                        // This must run after the adapter update, because the check above compares
                        // against the previous page.
                        paginationMood = Pagination(
                            current = body.currentPage,
                            totalPages = body.totalPages,
                            firtsLoad = false
                        )
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(body.code, body.message)
                    }
                } else {
                    if (body.code.isEmpty())
                        util.resolverMessage?.messageStatusCode(response.status)
                    else
                        util.resolverMessage?.messageStatusCodeSM(body.code, body.message)
                }
            } catch (ex: Exception) {
                // Failures are ignored
            }
        }
    }

}
