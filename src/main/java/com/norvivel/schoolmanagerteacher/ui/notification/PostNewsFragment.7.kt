package com.norvivel.schoolmanagerteacher.ui.notification

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostCommentAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostFileAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostMoodAdapter
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.scrollToBottom
import com.norvivel.schoolmanagerteacher.infraestructure.utils.toTitleCase
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.ModalCommentsSheet
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostCommentAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.post.UserCommunicationAdapter
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.DeletePostRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostCommentaryRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.communication.post.PostCommentaryResponse
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Shows a post's comments in a list, with a Lottie animation in its place when there are none, and
 * handles deleting a comment from that list.
 */
class PostNewsFragment : Fragment(),
    PostAdapter.OnItemAppear,
    PostAdapter.OnItemClickListener,
    PostAdapter.OnItemClickLongListener,
    PostMoodAdapter.OnItemCLickListener,
    PostCommentAdapter.OnItemClickListener,
    PostFileAdapter.OnItemClickListener,
    NavigationActivity.OnReselectedFragment,
    ModalCommentsSheet.BottomSheetCloseListener,
    ListItemCheckAdapter.OnItemCheck {

    /**
     * Must be set before findPostCommentary runs, because its finally block reads rvCommentary
     * outside the try, so a failure there is not caught.
     */
    private lateinit var lto: LottieAnimationView
    private lateinit var rvCommentary: RecyclerView

    private lateinit var util: Utilities
    private var adapterModelCommentsList: List<PostCommentAdapterModel> = listOf()
    private var userId = ""

    /**
     * Holds the page state from the last successful load and is replaced only then. The next
     * request asks for its getNextPage.
     */
    private var paginationCommentary = Pagination()

    // Mutable Properties to watch the list of the comments of the post
    val postsCommentsMutableFlow = MutableStateFlow<List<PostCommentAdapterModel>>(listOf())

    /**
     * Read-only view of the comment list. Writes go through postsCommentsMutableFlow.
     */
    private val postsCommentsFlow: StateFlow<List<PostCommentAdapterModel>> =
        postsCommentsMutableFlow.asStateFlow()

    /**
     * Valid only while attached, because requireActivity throws otherwise. The application object
     * must implement AppContainer or the cast fails.
     */
    private val repository: PostRepository
        get() = (requireActivity().applicationContext as AppContainer).postRepository

    private suspend fun deleteCommentaryResponse(deletePostRequest: DeletePostRequest) =
        repository.deleteCommentaryResponse(deletePostRequest)

    private suspend fun findCommentaryResponse(postCommentaryRequest: FindPostCommentaryRequest) =
        repository.findCommentaryResponse(postCommentaryRequest)

    /**
     * On success the comment is removed from the local list without reloading from the server.
     */
    private fun deleteCommentaryFromPost(idCommentary: String) {
        val deletePostRequest = DeletePostRequest(id = idCommentary)
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    deleteCommentaryResponse(deletePostRequest = deletePostRequest)
                }

                // The body is parsed before the status check, so error responses can still provide
                // a code and message.
                val messageResult =
                    util.gson.fromJson(result.result, MessageValidationResponse::class.java)

                if (result.status == HttpStatusCode.OK) {
                    // Only code "999" with HTTP OK removes the comment. Any other code is passed
                    // to the resolver.
                    if (messageResult.code == "999") {
                        // Keep every comment except the deleted one
                        val currentList = postsCommentsFlow.value
                        // Removes every entry with this id. If none matches, the same contents are
                        // emitted again.
                        val newList = currentList.filter { it.id != idCommentary }
                        lifecycleScope.launch {
                            postsCommentsMutableFlow.emit(newList)
                        }
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            messageResult.code,
                            messageResult.message,
                            messageResult.description
                        )
                    }
                } else {
                    // With no code in the body, the message falls back to the HTTP status.
                    if (messageResult.code.isEmpty()) {
                        util.resolverMessage?.messageStatusCode(status = result.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            messageResult.code,
                            messageResult.message,
                            messageResult.description
                        )
                    }
                }
            } catch (e: Exception) {
            }
        }


    }

    private fun findPostCommentary(
        postCommentaryRequest: FindPostCommentaryRequest
    ) {
        // The list holds one empty string and is passed as the third PaginationRequest argument.
        val arr = mutableListOf<String>()
        arr.add("")
        postCommentaryRequest.pagination =
            PaginationRequest(
                page = paginationCommentary.getNextPage,
                limit = "1000",
                arr
            )
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    findCommentaryResponse(postCommentaryRequest = postCommentaryRequest)
                }
                val messageResult =
                    util.gson.fromJson(result.result, BaseResponse::class.java)

                if (result.status == HttpStatusCode.OK) {
                    if (messageResult.code == "999") {
                        var listResponseMutable: List<PostCommentAdapterModel> = listOf()
                        val ob = messageResult.records
                        // records is untyped, so it is serialised back to JSON and parsed into a
                        // typed array.
                        val json = util.gson.toJson(ob)
                        val responseJsonArray = util.gson.fromJson(
                            json,
                            Array<PostCommentaryResponse>::class.java
                        )

                        // Entries keep the server's order. An exception on any entry aborts the
                        // whole batch, so neither the list nor the flow changes.
                        responseJsonArray.forEach { responseArrayBook ->
                            val idPostAdapter = responseArrayBook._id
                            val postAdapter = responseArrayBook.post
                            val userAdapter = UserCommunicationAdapter(
                                id = responseArrayBook.user._id,
                                idUser = responseArrayBook.user.idUser,
                                name = toTitleCase(responseArrayBook.user.name),
                                userType = responseArrayBook.user.userType,
                                avatar = responseArrayBook.user.avatar
                            )
                            val commentaryAdapter = responseArrayBook.commentary
                            val timeAgoAdapter =
                                formatTimeAgoPosts(
                                    responseArrayBook.ago,
                                    responseArrayBook.time.toInt()
                                )
                            // Compares against user._id, not user.idUser.
                            val isCurrentUserPublisher = userId == responseArrayBook.user._id
                            listResponseMutable += PostCommentAdapterModel(
                                id = idPostAdapter,
                                post = postAdapter,
                                commentary = commentaryAdapter,
                                user = userAdapter,
                                timeAgo = timeAgoAdapter,
                                isCurrentUserPublisher = isCurrentUserPublisher
                            )

                        }

                        adapterModelCommentsList = listResponseMutable
                        // The flow is updated before visibility is set, so observers get the list
                        // even when it is empty.
                        postsCommentsMutableFlow.value = adapterModelCommentsList
                        // An empty result hides the list and plays the animation. A non-empty one
                        // shows the list and pauses the animation.
                        if (adapterModelCommentsList.isEmpty()) {
                            rvCommentary.visibility = View.GONE
                            lto.visibility = View.VISIBLE
                            lto.playAnimation()
                        } else {
                            rvCommentary.visibility = View.VISIBLE
                            lto.visibility = View.GONE
                            lto.pauseAnimation()
                        }
                        // reload = false marks this page state as freshly loaded from the server.
                        paginationCommentary = Pagination(
                            currentPage = messageResult.currentPage,
                            totalPages = messageResult.totalPages,
                            reload = false
                        )
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            messageResult.code,
                            messageResult.message
                        )
                    }
                } else {
                    if (messageResult.code.isEmpty()) {
                        util.resolverMessage?.messageStatusCode(status = result.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            messageResult.code,
                            messageResult.message
                        )
                    }
                }
            } catch (e: Exception) {
                // Parse and network errors are only logged. The list keeps its previous contents.
                Log.d("tag error", e.toString())
            } finally {

                // Runs after success or failure, so the list is always scrolled to its last item.
                rvCommentary.scrollToBottom()


            }

        }
    }

}
