package com.norvivel.schoolmanagerteacher.ui.notification

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostCommentAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostFileAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostMoodAdapter
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.ModalCommentsSheet
import com.norvivel.schoolmanagerteacher.infraestructure.utils.toTitleCase
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostConfigAdapter
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostMediaAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.post.UserCommunicationAdapter
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindSendPostRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.PostConfirmReadRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse
import com.norvivel.schoolmanagerteacher.services.response.communication.post.PostSendResponse
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class PostNewsFragment :
    Fragment(),
    PostAdapter.OnItemAppear,
    PostAdapter.OnItemClickListener,
    PostAdapter.OnItemClickLongListener,
    PostMoodAdapter.OnItemCLickListener,
    PostCommentAdapter.OnItemClickListener,
    PostFileAdapter.OnItemClickListener,
    NavigationActivity.OnReselectedFragment,
    ModalCommentsSheet.BottomSheetCloseListener,
    ListItemCheckAdapter.OnItemCheck {

    private var loading = false
    private lateinit var util: Utilities

    private var pagination = Pagination()
    private var userId: String = ""

    val postsMutableFlow = MutableStateFlow(adapterModelList)

    private var listPostReadConfirmId: List<String>? = null

    private fun findPosts(data: FindSendPostRequest) {
        getBinding().swipeRefresh.isRefreshing = true

        val idsUserSend = mutableListOf("")

        // The page number comes from the current pagination, which handlePostData replaces after
        // each successful response.
        data.pagination = PaginationRequest(
            page = pagination.getNextPage,
            ids = idsUserSend
        )

        lifecycleScope.launch {
            try {
                val response: ClientResponse = withContext(Dispatchers.IO) {
                    requester.findSendPost(data)
                }

                // Parsed before the status check so both branches share it; a null result fails at
                // the !! below and ends in the catch block.
                val baseResponse = util.gson.fromJson(response.result, BaseResponse::class.java)

                if (response.status == HttpStatusCode.OK) {
                    handlePostData(baseResponse!!)
                } else {
                    handleErrorResponse(baseResponse!!, response.status!!)
                }
            } catch (e: Exception) {
                // Resetting the spinner and the loading flag here keeps a failed request from
                // blocking the next fetch.
                Log.e("request error", e.toString())

                getBinding().swipeRefresh.isRefreshing = false
                loading = false
            }
        }
    }

    /**
     * Same flow as the overload above, but calls findPost and fills the list through
     * handlePostDataMyWall.
     */
    private fun findPosts(data: FindPostRequest) {
        getBinding().swipeRefresh.isRefreshing = true

        val idsUserSend = mutableListOf("")

        data.pagination = PaginationRequest(
            page = pagination.getNextPage,
            ids = idsUserSend
        )

        lifecycleScope.launch {
            try {
                val response: ClientResponse = withContext(Dispatchers.IO) {
                    requester.findPost(data)
                }

                val baseResponse = util.gson.fromJson(response.result, BaseResponse::class.java)

                if (response.status == HttpStatusCode.OK) {
                    handlePostDataMyWall(baseResponse!!)
                } else {
                    handleErrorResponse(baseResponse!!, response.status!!)
                }
            } catch (e: Exception) {
                Log.e("request error", e.toString())

                getBinding().swipeRefresh.isRefreshing = false
                loading = false
            }
        }
    }

    private fun handlePostData(data: BaseResponse) {
        // Only code "999" builds the list; any other code goes to resolverMessage with its
        // message, and the spinner, loading flag and pagination are left as they were.
        if(data.code == "999"){
            val postConfigAdapter: MutableList<PostAdapterModel> = mutableListOf()
            // The generic records are written back to JSON and read again to get typed
            // PostSendResponse objects.
            val posts: Array<PostSendResponse> = util.gson.fromJson(util.gson.toJson(data.records), Array<PostSendResponse>::class.java)

            // If preferences is null, these are null too, and the toString calls below turn logo
            // and ins into the text "null".
            val isPremium = util.preferences?.getBooleanPreference("ISPREMIUM")
            val logo = util.preferences?.getPreference("URL_LOGO")
            val ins = util.preferences?.getPreference("SMINSTITUTIONNAME")

            for (postResponse in posts) {
                // Hidden posts and posts without id are skipped
                if(postResponse.post.config.hide || postResponse.post._id.isEmpty()) continue

                // The destructuring order must match what getPostInfo returns: comments, read
                // flag, readings.
                val (totalCommentsPost, isReadConfirmed, totalReadingsPost) = getPostInfo(postResponse.post._id)

                val postMedia: MutableList<PostMediaAdapterModel> = mutableListOf()

                postResponse.post.media.forEach {

                    postMedia.add(
                        PostMediaAdapterModel(
                            id = it._id,
                            url = it.url,
                            mimeType = it.mimeType
                        )
                    )
                }

                val postAttach: MutableList<PostMediaAdapterModel> = mutableListOf()

                postResponse.post.attach.forEach {

                    postAttach.add(
                        PostMediaAdapterModel(
                            id = it._id,
                            url = it.url,
                            mimeType = it.mimeType
                        )
                    )
                }

                // Every newline in the post text becomes a <br /> tag.
                val content = postResponse.post.post.replace("\n", "<br />")

                postConfigAdapter.add(
                    PostAdapterModel(
                        id = postResponse.post._id,
                        user = UserCommunicationAdapter(
                            _id = postResponse.post.user._id,
                            idUser = postResponse.post.user.idUser,
                            name = postResponse.post.user.name.toTitleCase(),
                            userType = postResponse.post.user.userType,
                            avatar = postResponse.post.user.avatar
                        ),
                        post = content,
                        time = formatTimeAgoPosts(ago = postResponse.ago, time = postResponse.time.toInt()),
                        media = postMedia,
                        attach = postAttach,
                        addMedia = postResponse.post.addMedia,
                        isReadConfirmed = isReadConfirmed,
                        totalReadingsPost = totalReadingsPost,
                        totalCommentsPost = totalCommentsPost,
                        isMyPost = userId == postResponse.post.user._id,
                        isPremium = isPremium,
                        logo = logo.toString(),
                        ins = ins.toString(),
                        config = PostConfigAdapter(
                            comments = postResponse.post.config.comment
                        )
                    )
                )
            }


            if(pagination.firtsLoad){
                postsMutableFlow.value = postConfigAdapter
            }else if(pagination.current != data.currentPage){
                // A new list is built instead of changing the current one, because StateFlow only
                // notifies collectors when the value is not equal to the previous one.
                val list = postsMutableFlow.value.toList() + postConfigAdapter
                lifecycleScope.launch {
                    postsMutableFlow.emit(list)
                }
            }

            // Rebuilt after the merge so the check above compares against the previous page;
            // firtsLoad stays false from here on, so later responses append.
            pagination = Pagination(
                current = data.currentPage,
                lastPage = data.totalPages,
                firtsLoad = false
            )

            // Runs after the list and pagination are updated so visible items are checked against
            // the new data.
            processVisibleItemsIndividually(getBinding().rvList)

            getBinding().swipeRefresh.isRefreshing = false
            loading = false

            // Sends whatever ids are in listPostReadConfirmId; this method never fills it, so it
            // may still be null.
            val moodRequest = PostConfirmReadRequest().apply {
                this.listId = listPostReadConfirmId
            }
            setConfirmPost(moodRequest)
        }else{
            val resolverMessage = util.resolverMessage
            resolverMessage?.messageStatusCodeSM(data.code, data.message)
        }
    }
}
