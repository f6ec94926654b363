package com.norvivel.schoolmanagerteacher.ui.notification

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostCommentAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostFileAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostMoodAdapter
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.scrollToTop
import com.norvivel.schoolmanagerteacher.infraestructure.utils.toTitleCase
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.ModalCommentsSheet
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostConfigAdapter
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostMediaAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.post.UserCommunicationAdapter
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostCountDetailRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.PostConfirmReadRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.communication.post.PostResponse
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class PostNewsFragment : Fragment(), PostAdapter.OnItemAppear,
    PostAdapter.OnItemClickListener,
    PostAdapter.OnItemClickLongListener,
    PostMoodAdapter.OnItemCLickListener ,
    PostCommentAdapter.OnItemClickListener,
    PostFileAdapter.OnItemClickListener,
    NavigationActivity.OnReselectedFragment,
    ModalCommentsSheet.BottomSheetCloseListener,
    ListItemCheckAdapter.OnItemCheck{
    private lateinit var util: Utilities
    private var loading = false
    private var processedIds = HashSet<String>()
    private var userId = ""
    private var pagination = Pagination()
    private val postsMutableFlow = MutableStateFlow<List<PostAdapterModel>>(adapterModelList)
    private lateinit var listPostReadConfirmId: MutableList<String>


    /**
     * @param moodRequest  El modelo con la info [PostConfirmReadRequest]
     *
     * Confirmo la lectura de los post
     *
     *
     */
    private fun setConfirmPost(moodRequest: PostConfirmReadRequest){
        lifecycleScope.launch {
            try {
                // The request runs on the IO dispatcher. The result is handled back on the main
                // thread.
                val clientResponse: ClientResponse = withContext(Dispatchers.IO) {
                    confirmPostResponse(moodRequest)
                }
                try {
                    // The body is parsed before the status check, so error responses can still
                    // provide a code. Parse or network failures are swallowed silently.
                    val result = util.gson.fromJson(clientResponse.result, MessageValidationResponse::class.java)
                    if (clientResponse.status == HttpStatusCode.OK) {
                        // An HTTP 200 can still carry a non-"999" code, and that code is shown to
                        // the user.
                        if (result.code != "999") {
                            util.resolverMessage?.messageStatusCodeSM(result.code, result.message, result.description)
                        }

                    } else {
                        //ERRORES COMO LA AUTORIZACION SACAR MENSAJE DE ESTA FUNCION
                        if (result.code.isEmpty()) {
                            util.resolverMessage?.messageStatusCode(clientResponse.status)
                        } else {
                            util.resolverMessage?.messageStatusCodeSM(result.code, result.message, result.description)
                        }
                    }
                } catch (_: Exception) {
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     *  @param data JSON CON LA INFO [BaseResponse]
     *
     *  esta func es la encargada de convertir los datos JSON a un tipo de data de Kotlin
     *  si todo sale ok lo muestro en la lista
     *
     *
     * **/
    private fun handlePostDataMyWall(data: BaseResponse) {
        // Only code "999" is treated as success. Any other code is passed to the message resolver,
        // and the list and pagination stay unchanged.
        if (data.code == "999") {
            val infoObject = util.gson.fromJson(
                util.gson.toJson(data.records),
                Array<PostResponse>::class.java
            )
            val dataPost: MutableList<PostAdapterModel> = mutableListOf()
            val isPremium = util.preferences?.getBooleanPreference("ISPREMIUM")
            // These preferences are read once per page, not once per post. A null value becomes
            // the text "null" through toString() below.
            val postUrlLogo = util.preferences?.getPreference("URL_LOGO")
            val institutionName = util.preferences?.getPreference("SMINSTITUTIONNAME")
            // This holds only the ids of the page being parsed. Ids from earlier pages are
            // cleared, not kept.
            listPostReadConfirmId.clear()
            infoObject.forEach { post: PostResponse ->
                if(post._id.isEmpty()) return@forEach
                listPostReadConfirmId.add(post._id)
                val (timesRead, isRead, totalMood) = getPostInfo(post._id)
                val mediaList = mutableListOf<PostMediaAdapterModel>()
                val attachList = mutableListOf<PostMediaAdapterModel>()
                post.media.forEach { media ->
                    mediaList.add(
                        PostMediaAdapterModel(
                            media._id,
                            url = media.url,
                            mimeType = media.mimeType
                        )
                    )
                }
                post.attach.forEach { media ->
                    attachList.add(
                        PostMediaAdapterModel(
                            media._id,
                            url = media.url,
                            mimeType = media.mimeType
                        )
                    )
                }

                // Line breaks become HTML breaks, so the text is expected to be rendered as HTML.
                val htmlFormattedText = post.post.replace("\n", "<br />")
                dataPost.add(
                    PostAdapterModel(
                        idPost = post._id,
                        userCommunication = UserCommunicationAdapter(
                            post.user._id,
                            post.user.idUser,
                            post.user.name.toTitleCase(),
                            post.user.userType,
                            post.user.avatar
                        ),
                        post = htmlFormattedText,
                        ago = formatTimeAgoPosts(post.ago, post.time.toInt()),
                        media = mediaList,
                        attach = attachList,
                        addMedia = post.addMedia,
                        countMood = totalMood,
                        countComment = timesRead,
                        isPostRead = isRead,
                        isMyPost = userId == post.user._id,
                        isPremium = isPremium,
                        postUrlLogo = postUrlLogo.toString(),
                        postInstitutionName = institutionName.toString(),
                        config = PostConfigAdapter(
                            isResponse = post.config.comment
                        )
                    )
                )
            }
            // The first load replaces the list. A later page is appended only when its page number
            // differs from the current one, so a repeated response for the same page is dropped
            // rather than duplicated.
            if (pagination.firtsLoad) {
                postsMutableFlow.value = dataPost
            } else if (pagination.current != data.currentPage) {
                // A copy of the current list is concatenated with the new page, so a new list
                // instance is emitted. For example, 10 posts plus 10 gives 20.
                val updateList: List<PostAdapterModel> = postsMutableFlow.value.toList()
                val newList: List<PostAdapterModel> = updateList + dataPost
                lifecycleScope.launch {
                    postsMutableFlow.emit(newList)
                }
            }

            // firtsLoad is set false after any successful page, so later calls append instead of
            // replacing.
            pagination = Pagination(
                current = data.currentPage,
                total = data.totalPages,
                firtsLoad = false
            )
            binding.rvList.scrollToTop()
            processVisibleItemsIndividually(binding.rvList)
            binding.swipeRefresh.isRefreshing = false
            loading =  false
        } else {
            util.resolverMessage?.messageStatusCodeSM(data.code, data.message)
        }

    }

    /**
     *  @param data lista de post
     *
     *  Esta funcion simplemente busca el detalle de los moods de cada post con
     *  [findMoodDetailInPost]
     *
     * */

    private suspend fun setCountMood(data: List<PostAdapterModel>) {
        // One async call per post runs concurrently, and awaitAll waits for all of them. It
        // rethrows the first failure it sees.
        val deferredResponses = data.map { model ->
            lifecycleScope.async {
                findMoodDetailInPost(FindPostCountDetailRequest(model.idPost, userId))
            }
        }
        deferredResponses.awaitAll()
    }

    /**
     *@param data PostAdapter
     *Busca la información de los moods del post si aún no se ha procesado
     *
     * */

    override fun loadAdditionalData(data: PostAdapterModel) {
        val visibleItems = ArrayList<PostAdapterModel>()
        // Each post id is requested at most once per fragment instance. An id already in
        // processedIds is never fetched again by this method, even after a refresh.
        if (!processedIds.contains(data.idPost)) {
            visibleItems.add(data)
            processedIds.add(data.idPost)
        }
        if (visibleItems.isNotEmpty()) {
            lifecycleScope.launch {
                setCountMood(visibleItems)
            }
        }
    }

}
