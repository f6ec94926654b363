package com.norvivel.schoolmanagerteacher.ui.notification

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostCommentAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostFileAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostMoodAdapter
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.ModalCommentsSheet
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostCommentAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostFileAdapterModel
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostMoodRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.SetMoodRequest
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity
import com.stfalcon.imageviewer.StfalconImageViewer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// This file holds part of the PostNewsFragment class: the click handlers for post items,
// the mood, options and attachment dialogs, and the share action.
// Members used here but declared in other parts of the class:
//   private val adapterModelList: List<PostAdapterModel>
//   val binding: PostNewsFragmentBinding
//   private fun dialogOptionCommentary(id: String)
//   private fun setMood(moodRequest: SetMoodRequest)
//   private fun findMoods(request: FindPostMoodRequest)
//   private fun deletePost(idPost: String)
//   private suspend fun sharePost(mediaList: List<PostMediaAdapterModel>, username: String, postData: String)
class PostNewsFragment : Fragment(),
    PostAdapter.OnItemAppear
    , PostAdapter.OnItemClickListener
    , PostAdapter.OnItemClickLongListener
    , PostMoodAdapter.OnItemCLickListener
    , PostCommentAdapter.OnItemClickListener
    , PostFileAdapter.OnItemClickListener
    , NavigationActivity.OnReselectedFragment
    , ModalCommentsSheet.BottomSheetCloseListener
    , ListItemCheckAdapter.OnItemCheck
{

    private lateinit var adapterMood: PostMoodAdapter
    private var userId: String = ""
    private lateinit var rvMood: RecyclerView
    private lateinit var dialogView: View
    private var dialog: Dialog? = null
    private lateinit var lto: LottieAnimationView
    private var paginationMood: Pagination = Pagination()
    private var bottomCommentsLaunched: Boolean = false

    override fun onItemAttachClick(position: Int, data: PostAdapterModel) {
        val viewDialog = layoutInflater
            .inflate(R.layout.post_file_bottom_sheet_layout, null)
        val dialogBottomSheet = BottomSheetDialog(binding.root.context, com.google.android.material.R.style.Theme_Material3_Light_BottomSheetDialog)
        val rvFile = viewDialog.findViewById<RecyclerView>(R.id.rvList)
        // Every attachment gets the same fixed label. A post with no attachments gives an empty
        // list.
        val adapterFiles = PostFileAdapter(mutableListOf<PostFileAdapterModel>().apply {
            data.attach.forEach { postFile ->
                add(
                    PostFileAdapterModel(
                        id = postFile.id,
                        label = "Adjunto",
                        urlFile = postFile.url
                    )
                )
            }
        }, this)
        rvFile.layoutManager = LinearLayoutManager(context)
        rvFile.adapter = adapterFiles
        rvFile.addItemDecoration(DividerItemDecoration(rvFile.context, DividerItemDecoration.VERTICAL))
        dialogBottomSheet.setContentView(viewDialog)
        // The transparent window background lets the sheet layout's own background show.
        dialogBottomSheet.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBottomSheet.show()
    }

    // Built once, at construction, from adapterModelList; later updates reach collectors only
    // through emit on this flow.
    private val postsMutableFlow = MutableStateFlow(adapterModelList)
    private val postsFlow: StateFlow<List<PostAdapterModel>> = postsMutableFlow.asStateFlow()

    override fun onItemMoodClick(position: Int, data: PostAdapterModel) {
        // Toggle the mood locally before sending it to the server
        lifecycleScope.launch {
            // Emits a new list in which only the post with the matching idPost is replaced.
            // Example: isMood true and likeCount 5 become false and 4; false and 5 become true and
            // 6.
            postsMutableFlow.emit(
                postsFlow.value.map { postAdapterModel ->
                    if (postAdapterModel.idPost == data.idPost) postAdapterModel
                        .copy(
                            isMood = !postAdapterModel.isMood,
                            likeCount = if (postAdapterModel.isMood) postAdapterModel.likeCount.minus(1)
                            else postAdapterModel.likeCount.plus(1)
                        )
                    else postAdapterModel
                }
            )
        }

        // Sent whether or not the local toggle has run. The request carries only the post and user
        // ids, no mood value.
        setMood(SetMoodRequest(data.idPost, userId))
    }

    override fun onItemMoodLongClick(position: Int, data: PostAdapterModel) {
        val viewDialog = layoutInflater
            .inflate(R.layout.post_mood_bottom_sheet_layout, null)
        val dialogBottomSheet = BottomSheetDialog(binding.root.context, com.google.android.material.R.style.Theme_Material3_Light_BottomSheetDialog)
        rvMood = viewDialog.findViewById(R.id.rvList)
        lto = viewDialog.findViewById<View>(R.id.includeEmpty).findViewById(R.id.lteLoad)
        lto.visibility = View.GONE
        // Starts paging from scratch so a new sheet doesn't continue the previous post's page
        // position.
        paginationMood = Pagination()
        // The first page is requested before the scroll listener is attached.
        findMoods(FindPostMoodRequest(idPost = data.idPost))
        rvMood.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast is nullable, so a missing layout manager skips loading instead of
                // throwing.
                val config = recyclerView.layoutManager as LinearLayoutManager?

                if (paginationMood.loadMoreData && config != null && config
                        .findLastCompletelyVisibleItemPosition() == adapterMood.itemCount - 1) {
                    // Loads the next page only when the last item is fully visible and
                    // loadMoreData is still true. adapterMood is lateinit and must be set before
                    // the first scroll event reaches this check.
                    findMoods(FindPostMoodRequest(idPost = data.idPost))
                }
            }
        })

        dialogBottomSheet.setContentView(viewDialog)
        dialogBottomSheet.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBottomSheet.show()
    }

    override fun onItemCommentClick(position: Int, data: PostAdapterModel) {
        // Repeated taps are ignored while bottomCommentsLaunched is true, so only one comments
        // sheet can be open. Something must set it back to false before another sheet can open.
        if (!bottomCommentsLaunched) {
            bottomCommentsLaunched = true
            val modalBottomSheet = ModalCommentsSheet(data, userId)
            // This fragment receives the sheet's close callback.
            modalBottomSheet.setCloseListener(this)
            modalBottomSheet.show(parentFragmentManager, "ModalBottomSheet")
        }
    }

    override fun onItemOptionClick(position: Int, data: PostAdapterModel) {
        dialogPostOptions(data.idPost)
    }

    override fun onItemShareClick(data: PostAdapterModel, username: TextView) {
        val shareCaption = getString(R.string.ShareString)
        // The username is read from the view at click time, before the coroutine starts.
        val postUsername = username.text.toString()
        val postData = data.post
        // Shown right away, because sharePost suspends and may take a while.
        Snackbar.make(binding.rvList, shareCaption, Snackbar.LENGTH_LONG).show()
        lifecycleScope.launch {
            sharePost(data.media, postUsername, postData)
        }
    }

    override fun onProfilePostClick(position: Int, data: PostAdapterModel) {
        // The viewer opens only when there is an avatar or the user type is SYSTEM. The comparison
        // ignores case.
        if (data.user.avatar.isNotEmpty() || data.user.userType.uppercase() == "SYSTEM") {
            // Returns silently when the item has no bound view holder, for example after it
            // scrolls off screen.
            val viewHolder = binding.rvList.findViewHolderForAdapterPosition(position) as? PostAdapter.ViewHolder ?: return
            viewHolder.avatar.let { avatar ->
                StfalconImageViewer.Builder<Drawable>(binding.root.context, listOf(avatar.drawable)) { view, drawable ->
                    view.setImageDrawable(drawable)
                }
                    .withHiddenStatusBar(false)
                    .withTransitionFrom(avatar)
                    .allowZooming(false)
                    .show()
            }
        }
    }

    override fun onItemOptionCommentaryClick(position: Int, data: PostCommentAdapterModel) {
        dialogOptionCommentary(data.id)
    }

    private fun dialogPostOptions(id: String) {
        dialog = Dialog(binding.root.context)
        dialogView = View.inflate(binding.root.context, R.layout.dialog_menu_options_cv_layout, null)
        val cvOption1 = dialogView.findViewById<CardView>(R.id.cvOption1)
        val cvOption2 = dialogView.findViewById<CardView>(R.id.cvOption2)
        val imgOption1 = dialogView.findViewById<ImageView>(R.id.imgOption1)
        val imgOption2 = dialogView.findViewById<ImageView>(R.id.imgOption2)
        val lblOption1 = dialogView.findViewById<TextView>(R.id.lblOption1)
        val lblOption2 = dialogView.findViewById<TextView>(R.id.lblOption2)

        lblOption2.setText(R.string.delete)
        imgOption2.setImageResource(R.drawable.ic_delete_24)
        imgOption2.setColorFilter(imgOption1.context.getColor(R.color.red))
        lblOption1.setText(R.string.edit)
        imgOption1.setImageResource(R.drawable.ic_edit_24)
        imgOption1.setColorFilter(imgOption1.context.getColor(R.color.blueSM))
        // The edit option is hidden, so delete is the only action left in this menu.
        cvOption1.visibility = View.GONE

        val builder = AlertDialog.Builder(binding.root.context)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.setTitle(resources.getString(R.string.selectAction))
        dialog.show()

        cvOption1.setOnClickListener {
            dialog.dismiss()
        }

        cvOption2.setOnClickListener {
            // Deletes at once, with no confirmation step, then closes the menu.
            deletePost(id)
            dialog.dismiss()
        }
    }
}
