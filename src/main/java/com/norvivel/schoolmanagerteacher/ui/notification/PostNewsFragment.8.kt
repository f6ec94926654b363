package com.norvivel.schoolmanagerteacher.ui.notification

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostCommentAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostFileAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostMoodAdapter
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.ModalCommentsSheet
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostMoodAdapterModel
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.CreatePostCommentaryRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostCommentaryRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PostNewsFragment : Fragment(), PostAdapter.OnItemAppear, PostAdapter.OnItemClickListener,
    PostAdapter.OnItemClickLongListener, PostMoodAdapter.OnItemCLickListener,
    PostCommentAdapter.OnItemClickListener, PostFileAdapter.OnItemClickListener,
    NavigationActivity.OnReselectedFragment, ModalCommentsSheet.BottomSheetCloseListener,
    ListItemCheckAdapter.OnItemCheck {

    lateinit var rvAdapter: PostAdapter
    private lateinit var util: Utilities
    private lateinit var adapterCommentary: PostCommentAdapter
    private lateinit var adapterMood: PostMoodAdapter
    private lateinit var fabSendMessage: FloatingActionButton
    private lateinit var txtCommentary: EditText
    private lateinit var rvCommentary: RecyclerView
    private lateinit var rvMood: RecyclerView
    private var processedIds = HashSet<String>()
    private var userId: String = "";
    private var referencesId: String = "";
    private val postsFlow: StateFlow<List<PostAdapterModel>> = postsMutableFlow.asStateFlow()

    /**
     * fabSendMessage is re-enabled on every path: here when any field is blank after trimming,
     * otherwise in createPostCommentary's finally.
     */
    private fun validateAndCreateCommentary(createPostCommentaryRequest: CreatePostCommentaryRequest) {
        createPostCommentaryRequest.userId = userId
        if (createPostCommentaryRequest.userId.trim()
                .isNotEmpty() &&
            createPostCommentaryRequest.postId.trim()
                .isNotEmpty() &&
            createPostCommentaryRequest.commentary.trim().isNotEmpty()
        ) {
            createPostCommentary(createPostCommentaryRequest)
        } else {fabSendMessage.isEnabled = true}
    }

    private fun createPostCommentary(createPostCommentaryRequest: CreatePostCommentaryRequest) {
        lifecycleScope.launch {
            try {
                // The request runs on the IO dispatcher, and the result returns to the main thread
                // before any view is touched.
                val service: ClientResponse = withContext(Dispatchers.IO) {
                    fetchPostCommentary(createPostCommentaryRequest)
                }

                // The body is parsed before the status check so that error responses can still
                // show their code and message.
                val response =
                    util.gson.fromJson(service.result, MessageValidationResponse::class.java)

                if (service.status == HttpStatusCode.OK) {
                    // Only HTTP 200 with code "999" clears the input and reloads the comments; any
                    // other code is passed to messageStatusCodeSM.
                    if (response.code == "999") {
                        txtCommentary.text.clear()
                        findPostCommentary(
                            FindPostCommentaryRequest(postId = createPostCommentaryRequest.postId)
                        )
                    } else
                        util.resolverMessage?.messageStatusCodeSM(
                            response.code,
                            response.message,
                            response.description
                        )
                } else
                    if (response.code.isEmpty())
                        // With no code in the body, the message falls back to one based on the
                        // HTTP status alone.
                        util.resolverMessage?.messageStatusCode(service.status)
                    else
                        util.resolverMessage?.messageStatusCodeSM(
                            response.code,
                            response.message,
                            response.description
                        )
            } catch (_: Exception) {} finally {
                // This runs after success, an error response or a swallowed exception, so the send
                // button never stays disabled.
                fabSendMessage.isEnabled = true
            }
        }
    }

    private fun loadCommentaryAdapter() {
        adapterCommentary = PostCommentAdapter(this)
        rvCommentary.layoutManager = LinearLayoutManager(context)
        rvCommentary.adapter = adapterCommentary
    }

    private fun loadMoodAdapter(listAdapter: List<PostMoodAdapterModel>) {
        adapterMood = PostMoodAdapter(listAdapter, this)
        rvMood.layoutManager = LinearLayoutManager(context)
        rvMood.adapter = adapterMood
    }

    private fun processVisibleItemsIndividually(recyclerView: RecyclerView) {
        // This cast throws unless the list uses a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val ini = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        val currentList = rvAdapter.currentList
        val itemsToProcess = mutableListOf<PostAdapterModel>()

        // Procesar cada elemento visible individualmente
        for (pos in ini..end) {
            // findFirstVisibleItemPosition returns -1 when nothing is laid out, and the list can
            // be shorter than the visible range, so getOrNull skips positions with no item.
            currentList.getOrNull(pos)?.let { item ->
                if (!processedIds.contains(item.idPost)) {
                    itemsToProcess.add(item)
                    // The id is recorded before setCountMood runs, so each post is queued once per
                    // fragment instance however often it scrolls back into view.
                    processedIds.add(item.idPost)
                }
            }
        }
        if (itemsToProcess.isNotEmpty())
            lifecycleScope.launch {
                setCountMood(itemsToProcess)
            }
    }

    private fun handleErrorResponse(data: BaseResponse, status: HttpStatusCode) {
        if (data.code.isEmpty())
            util.resolverMessage?.messageStatusCode(status)
        else
            util.resolverMessage?.messageStatusCodeSM(
                data.code,
                data.message
            )
    }

    private fun referencesLoad() {
        try {
            userId = util.preferences?.getPreference("SMSOCIALUSERACCESSID").toString()
            if (util.preferences?.getBooleanPreference("SMISEMPLOYEE") == true)
                referencesId = util.preferences?.getPreference("SMUSERID").toString()
            // The teacher check runs after the employee check, so when both flags are set the
            // teacher id wins.
            if (util.preferences?.getBooleanPreference("SMISTEACHER") == true)
                referencesId =
                    util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID").toString()
        } catch (_: Exception) {
        }
    }

    // --- helper: obtenemos la info actual de un post (count/like/mood) ---
    private fun getPostInfo(postId: String): Triple<Int, Boolean, Int> {
        // buscar en postsFlow
        val fromStore = postsFlow.value.firstOrNull { it.idPost == postId }
        if (fromStore != null) {
            return Triple(fromStore.commentaryCount, fromStore.isMood, fromStore.likeCount)
        }
        // A post not yet in postsFlow reports zero comments, no mood and zero likes.
        return Triple(0, false, 0)
    }
}
