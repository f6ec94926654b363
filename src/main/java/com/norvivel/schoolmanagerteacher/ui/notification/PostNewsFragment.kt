/*
 * Shows a paged feed of posts in a RecyclerView, switching between the received timeline and the
 * user's own wall, and handles moods, comments, attachments, sharing and deletion for each post.
 * Loading is a chain: the parent's token LiveData starts findCategory, which starts
 * findCategoryDestinatary, which calls firstLoadToPostAdapter to read the user ids and call
 * loadPosts. Every service call runs on Dispatchers.IO inside lifecycleScope, and replies are
 * parsed with Gson into BaseResponse or MessageValidationResponse, where code "999" is the only
 * one the branches treat as success. Post lists go only through postsMutableFlow, whose collector
 * in bindStateFlowUpdates submits them to rvAdapter, while mood counts are fetched once per post
 * id as items appear. The fields pagination, loading, self, listCategoryId and processedIds are
 * shared by the scroll listener, the filter dialogs and the request builders.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostCommentAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostFileAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostMoodAdapter
import com.norvivel.schoolmanagerteacher.databinding.PostNewsFragmentBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.ModalCommentsSheet
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostCommentAdapterModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindSendPostRequest
import com.norvivel.schoolmanagerteacher.services.response.communication.categoryPost.CategoryResponse
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import android.util.Log
import com.norvivel.schoolmanagerteacher.infraestructure.utils.toTitleCase
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostConfigAdapter
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostMediaAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.post.UserCommunicationAdapter
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.PostConfirmReadRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse
import com.norvivel.schoolmanagerteacher.services.response.communication.post.PostSendResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.norvivel.schoolmanagerteacher.infraestructure.utils.scrollToTop
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostCountDetailRequest
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.communication.post.PostResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostFileAdapterModel
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostMoodRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.SetMoodRequest
import com.stfalcon.imageviewer.StfalconImageViewer
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostMoodAdapterModel
import com.norvivel.schoolmanagerteacher.services.response.communication.post.PostMoodResponse
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.DeletePostRequest
import com.norvivel.schoolmanagerteacher.infraestructure.utils.scrollToBottom
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostCommentaryRequest
import com.norvivel.schoolmanagerteacher.services.response.communication.post.PostCommentaryResponse
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.CreatePostCommentaryRequest
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.io.File
import java.io.IOException
import com.norvivel.schoolmanagerteacher.services.request.comunication.categoryPost.FindCategoryPostRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.categoryPost.FindCategoryReceiveRequest
import androidx.core.content.ContextCompat

/**
 * The fragment is the listener for every adapter and sheet it creates: PostAdapter calls back for
 * appearance, clicks and long clicks, PostMoodAdapter, PostCommentAdapter and PostFileAdapter for
 * their rows, NavigationActivity on tab reselection, ModalCommentsSheet when it closes, and
 * ListItemCheckAdapter for category checks. Each callback either starts a request in
 * lifecycleScope or opens a dialog built on binding.root.context.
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

    private var _binding: PostNewsFragmentBinding? = null
    /**
     * Throws NullPointerException while _binding is null, so every reader, including coroutine
     * bodies that finish after a network call, must run after onCreateView has set it.
     */
    private val binding get() = _binding!!

    /**
     * Built in onCreateView from the view's context; every request helper here reaches the server
     * through it, so none of them may run before onCreateView.
     */
    lateinit var servicesWS: ServicesWS
    private lateinit var util: Utilities

    /**
     * Created once in loadAdapter; the collector in bindStateFlowUpdates is the only place that
     * submits lists to it, and processVisibleItemsIndividually reads its currentList.
     */
    internal lateinit var rvAdapter: PostAdapter
    /**
     * Rebuilt each time DialogCategory opens; onItemCheckClick forwards row taps to it, so it must
     * exist before any check callback arrives.
     */
    private lateinit var adapterCategory: ListItemCheckAdapter

    /**
     * dialogView and dialog are overwritten by each options or filter dialog; the dialogs actually
     * shown are local AlertDialog values, so these fields only hold the latest inflated layout and
     * a Dialog that is never shown.
     */
    private lateinit var dialogView: View
    private var dialog: Dialog? = null
    private lateinit var fabSendMessage: FloatingActionButton
    /**
     * Assigned only in DialogFilter, and DialogCategory's accept button writes to it, so
     * DialogCategory has to be reached through DialogFilter.
     */
    private lateinit var txtPermission: EditText
    private lateinit var rvCommentary: RecyclerView
    private lateinit var txtCommentary: EditText
    /**
     * The Lottie empty-state view; onItemMoodLongClick assigns it from the mood sheet, and
     * findMoods and findPostCommentary show, play or pause it.
     */
    private lateinit var lto: LottieAnimationView
    private lateinit var adapterCommentary: PostCommentAdapter
    private lateinit var adapterMood: PostMoodAdapter
    private lateinit var rvMood: RecyclerView

    /**
     * Post ids whose mood detail has already been requested; loadAdditionalData and
     * processVisibleItemsIndividually add to it so each post is fetched once, and reset() swaps in
     * a new set so a refresh fetches them all again.
     */
    private var processedIds = HashSet<String>()
    private var adapterModelList: List<PostAdapterModel> = emptyList()
    private var adapterModelCommentsList: List<PostCommentAdapterModel> = emptyList()
    /**
     * Set by the swipe-to-refresh listener; the next non-empty list reaching the collector calls
     * rvAdapter.restart() and clears it, while the other resets (wall toggle, filter apply) leave
     * it false.
     */
    internal var reset = false
    private var isCollectingPostsComments: Boolean = false
    /**
     * Guards onItemCommentClick so only one comments sheet opens at a time; onBottomSheetCancelled
     * clears it.
     */
    private var bottomCommentsLaunched: Boolean = false
    /**
     * false shows the received timeline (FindSendPostRequest, handlePostData); true shows the
     * user's own wall (FindPostRequest, handlePostDataMyWall); the header click flips it.
     */
    private var self = false
    /**
     * True from loadPosts until its reply is handled or fails; the scroll listener and the header
     * toggle do nothing while it is set, so those two paths never start a second feed request on
     * top of one in flight.
     */
    private var loading = false
    /**
     * Empty until referencesLoad runs, then the stored social user id; compared with authors' ids
     * to set isMyPost on posts and enabledOption on comments.
     */
    private var userId: String = ""
    /**
     * Filled by referencesLoad and findCategoryDestinatary from the same preferences; when both
     * the employee and the teacher flags are true the teacher id wins because it is assigned
     * second.
     */
    private var referencesId = ""
    /**
     * Total scroll distance in pixels, clamped to 0..400, used as the upward offset of the section
     * header.
     */
    private var mScrollY = 0f

    /**
     * Feed paging state: its firtsLoad flag decides in the handlers whether a reply replaces the
     * list or is appended, and getNextPage supplies the page number of the next request.
     */
    private var pagination = Pagination()
    /**
     * Separate paging for the comment list and the mood sheet; paginationMood is reset each time
     * onItemMoodLongClick opens a sheet.
     */
    private var paginationCommentary = Pagination()
    private var paginationMood = Pagination()

    /**
     * The category list the filter dialogs show and check; the header toggle points it at
     * listCategoryMyPost or listCategory by reference, so checks made through the dialog change
     * those lists' items directly.
     */
    private var listCategoryDialog: MutableList<AdapterItemListModel> = mutableListOf()

    /**
     * Holds timeline categories: system ones from findCategory plus received non-system ones from
     * findCategoryDestinatary. listCategoryMyPost below holds the non-system ones from
     * findCategory, used for the wall.
     */
    private var listCategory: MutableList<AdapterItemListModel> = mutableListOf()
    private var listCategoryMyPost: MutableList<AdapterItemListModel> = mutableListOf()
    /**
     * The post list for the RecyclerView; all changes go through it. Being a StateFlow, it drops
     * an emission equal to the current value, so re-emitting an identical list never reaches the
     * collector.
     */
    private val postsMutableFlow = MutableStateFlow(adapterModelList)
    private val postsFlow: StateFlow<List<PostAdapterModel>> = postsMutableFlow.asStateFlow()
    /**
     * Cold mapping: each collector gets a fresh State wrapper per list; bindStateFlowUpdates is
     * the collector here.
     */
    private val stateFlowPosts = postsFlow.map {
        State(adapterModelList = it)
    }

    /**
     * Comment list of the open comments view; findPostCommentary replaces it whole and
     * deleteCommentaryFromPost emits it without the deleted entry.
     */
    private val postsCommentsMutableFlow = MutableStateFlow(adapterModelCommentsList)
    private val postsCommentsFlow: StateFlow<List<PostCommentAdapterModel>> = postsCommentsMutableFlow.asStateFlow()
    private val stateFlowPostsComments = postsCommentsFlow.map {
        StateComments(adapterModelCommentsList = it)
    }

    data class State(val adapterModelList: List<PostAdapterModel>)
    data class StateComments(val adapterModelCommentsList: List<PostCommentAdapterModel>)

    private lateinit var currentStatus: CategoryResponse
    /**
     * findCategory clears it and adds the system categories; findCategoryDestinatary then appends
     * the received non-system ones.
     */
    private var category: MutableList<CategoryResponse> = mutableListOf()
    private var permissionName: String = ""

    var statusPositionSelect = 0

    /**
     * Category ids sent with every feed request as listCategory; findCategoryDestinatary seeds it
     * with all received non-system ids, and the header toggle and DialogCategory's accept rebuild
     * it from checked items.
     */
    private var listCategoryId: MutableList<String> = mutableListOf()
    /**
     * Ids and items of system categories whose name is one of five fixed names; DialogCategory may
     * put these items in front of the timeline dialog list.
     */
    private var listDefaultId: MutableList<String> = mutableListOf()
    private var listCategoryDefault: MutableList<AdapterItemListModel> = mutableListOf()
    /**
     * Ids of the posts on the last wall page handled by handlePostDataMyWall, cleared at the start
     * of each page.
     */
    private var listPostReadConfirmId: MutableList<String> = mutableListOf()

    var statusSelectTemp: MutableList<String> = mutableListOf()
    var statusFilterSelectTemp: MutableList<String> = mutableListOf()
    var statusSelectId: MutableList<String> = mutableListOf()
    var statusText = ""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root itself; the binding must
        // exist before the next two lines, which take its context.
        _binding = PostNewsFragmentBinding.inflate(inflater, container, false)

        util = Utilities(binding.root.context)
        servicesWS = ServicesWS(binding.root.context)
        // initUI runs before the view is returned, so everything it registers on
        // viewLifecycleOwner is tied to this view's lifecycle.
        initUI()
        return binding.root
    }

    private fun initUI() {
        // Order matters: rvAdapter must exist before bindStateFlowUpdates starts collecting, and
        // the category chain started by firsLoadCategory ends in the first loadPosts, which relies
        // on both.
        loadAdapter()
        loadPictureProfile()
        bindStateFlowUpdates()
        firsLoadCategory()
        setupRefresh()
        initListeners()
    }

    private fun initListeners() {
        // With scale true the spinner's start and end positions move down to 130 and 200 px.
        binding.swipeRefresh.setProgressViewOffset(true, 130, 200)

        binding.fabAction.setOnClickListener {
            startActivity(Intent(binding.root.context, PostAddActitivity::class.java))
        }

        // Toggles between the user's own wall and the general timeline
        binding.sectionHead.setOnClickListener {
            // Ignored while a page is loading, so self and listCategoryId never change under an
            // in-flight feed request.
            if (!loading) {
                self = !self

                val value = if (self) {
                    getString(R.string.myWall)
                } else {
                    getString(R.string.myTimeline)
                }
                // listCategoryId is rebuilt from the checked items of the list for the new mode
                // before reset(), because reset() immediately calls loadPosts with it.
                listCategoryId.clear()
                if (self) {
                    listCategoryDialog = listCategoryMyPost
                    listCategoryDialog.onEach {
                        if (it.checked) {
                            listCategoryId.add(it.id)
                        }
                    }
                } else {
                    listCategoryDialog = listCategory
                    listCategoryDialog.onEach {
                        if (it.checked) {
                            listCategoryId.add(it.id)
                        }
                    }
                }
                reset()
                fadeTextChange(binding.lblPostUser, value)
            }
        }

        // One listener does two jobs on every scroll: asks for the next page near the end of the
        // list and slides the header with the accumulated offset.
        binding.rvList.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                val totalItemCount = layoutManager.itemCount
                // +1 turns the last visible index into a count: with 10 items and index 9 visible,
                // 10 <= 10 asks for the next page. With nothing laid out the index is -1, giving
                // 0, so an empty list also qualifies when loadMoreData allows it.
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 1

                if (pagination.loadMoreData && totalItemCount <= lastVisibleItem && !loading) {
                    loadPosts()
                }

                // dy is positive scrolling down: three scrolls of 150 give 450, clamped to 400, so
                // the header moves up at most 400 px and comes back as negative dy lowers the
                // total.
                mScrollY += dy
                mScrollY = mScrollY.coerceIn(0f, 400f)

                binding.sectionHead.translationY = -mScrollY
            }
        })

        binding.imgFilters.setOnClickListener {
            DialogFilter()
        }
    }

    private fun setupRefresh() {
        binding.swipeRefresh.setColorSchemeResources(R.color.swipeRefreshColor)
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.white)

        binding.swipeRefresh.setOnRefreshListener {
            // Flag first so the collector restarts the adapter when the refreshed first page
            // arrives; reset() then clears paging and loads.
            reset = true
            reset()
        }
    }

    private fun loadPictureProfile() {
        // Loads the avatar only when the stored value is non-empty; the second crossfade call sets
        // a 300 ms duration, and the same drawable stands in while loading and on error.
        val profilePicture = util.preferences?.getPreference("SMPROFILEPICTURE")
        if (!profilePicture.isNullOrEmpty()) {
            binding.imgAvatar.load(getDropboxURL(profilePicture)) {
                crossfade(true)
                crossfade(300)
                error(R.drawable.ic_user_recycler)
                placeholder(R.drawable.ic_user_recycler)
            }
        }
    }

    private fun firsLoadCategory() {
        // The cast throws ClassCastException unless the parent is NotificationFragment. LiveData
        // redelivers its latest value on observe, so a token already present starts findCategory
        // at once, and each later non-empty token starts it again.
        pagination = Pagination()

        (parentFragment as NotificationFragment).tokenComunication.observe(viewLifecycleOwner) { newToken ->
            if (!newToken.isNullOrEmpty()) {
                findCategory(FindCategoryPostRequest())
            }
        }
    }

    private fun firstLoadToPostAdapter() {
        // removeObservers drops the category observer from firsLoadCategory, so later token
        // changes only reload posts. referencesLoad runs before loadPosts because the requests
        // read userId and referencesId.
        this.pagination = Pagination()

        (parentFragment as NotificationFragment).tokenComunication.removeObservers(viewLifecycleOwner)
        (parentFragment as NotificationFragment).tokenComunication.observe(viewLifecycleOwner) { newToken ->
            if (!newToken.isNullOrEmpty()) {
                referencesLoad()
                loadPosts()
            }
        }
    }

    fun loadPosts() {
        loading = true
        // The static type of the request picks the findPosts overload: the wall request ends in
        // handlePostDataMyWall, the timeline request in handlePostData.
        if (self) {
            val request = FindPostRequest(
                    user = userId,
                    listCategory = listCategoryId
            )

            findPosts(data = request)
        } else {
            val request = FindSendPostRequest(
                    idReference = referencesId,
                    listCategory = listCategoryId
            )

            findPosts(data = request)
        }
    }

    fun reset() {
        // Back to the first page: the header slides back, the new Pagination makes the next reply
        // replace the list through firtsLoad, and the new processedIds lets mood detail be fetched
        // again.
        binding.sectionHead.animate().translationY(0f).setDuration(300).start()
        mScrollY = 0f
        pagination = Pagination()

        processedIds = HashSet()

        loadPosts()
    }

    private fun loadAdapter() {
        // Copies the current and total pages into a new Pagination before the adapter is attached.
        this.pagination = Pagination(pagination.current, TotalPage = pagination.totalPage)
        rvAdapter = PostAdapter(this, this, this)
        binding.rvList.run {
            adapter = rvAdapter
            layoutManager = LinearLayoutManager(binding.rvList.context)
            // Fixed size tells RecyclerView that its own size does not depend on adapter content
            // changes.
            setHasFixedSize(true)
        }
    }

    private fun bindStateFlowUpdates() {
        // This collector follows the view's lifecycle, and it touches binding and rvAdapter on
        // each emission.
        viewLifecycleOwner.lifecycleScope.launch {
            stateFlowPosts.collect { state ->
                if (state.adapterModelList.isNotEmpty()) {
                    if (reset) {
                        // Each model's readed flag is set in place before submission; on a
                        // pull-to-refresh the adapter is restarted, otherwise the layout animation
                        // is scheduled for the new items.
                        state.adapterModelList.onEach(::markPostAsReaded)
                        rvAdapter.restart()
                        reset = false
                    } else {
                        state.adapterModelList.onEach(::markPostAsReaded)
                        binding.rvList.scheduleLayoutAnimation()
                    }

                    rvAdapter.submitList(state.adapterModelList)
                }
            }
        }
    }

    private fun markPostAsReaded(post: PostAdapterModel) {
        post.readed = true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun OnTouchListener(rvPermission: RecyclerView) {
        // Posting waits until the list is attached; the listener asks every parent to stop
        // intercepting touches and returns false, so the RecyclerView still handles the event
        // itself.
        rvPermission.post {
            rvPermission.setOnTouchListener { view, event ->
                view.parent.requestDisallowInterceptTouchEvent(true)
                false
            }
        }
    }

    private fun findPosts(data: FindSendPostRequest) {
        // Shows the spinner and asks for pagination.getNextPage with includesRelations set to a
        // one-element list holding an empty string, the same shape the other requests send.
        binding.swipeRefresh.isRefreshing = true

        val idsUserSend = mutableListOf("")

        data.pagination = PaginationRequest(
            currentPage = pagination.getNextPage,
            includesRelations = idsUserSend
        )

        lifecycleScope.launch {
            try {
                val response: ClientResponse = withContext(Dispatchers.IO) {
                    findPostsDestinataryResponse(this@PostNewsFragment, data)
                }

                // Gson returns null for an empty body, so the !! below throws there; that and any
                // parse or network error land in the catch, which only logs and clears the spinner
                // and loading.
                val baseResponse = util.gson.fromJson(response.result, BaseResponse::class.java)

                if (response.status == HttpStatusCode.OK) {
                    handlePostData(baseResponse!!)
                } else {
                    handleErrorResponse(baseResponse!!, response.status!!)
                }
                // Spinner and loading are cleared on every completed request, even when the
                // handler has already cleared them.
                binding.swipeRefresh.isRefreshing = false
                loading = false
            } catch (e: Exception) {
                Log.e("request error", e.toString())

                binding.swipeRefresh.isRefreshing = false
                loading = false
            }
        }
    }

    private fun findPosts(data: FindPostRequest) {
        // Same flow as the timeline overload but with FindPostRequest; successful data goes to
        // handlePostDataMyWall.
        binding.swipeRefresh.isRefreshing = true

        val idsUserSend = mutableListOf("")

        data.pagination = PaginationRequest(
            currentPage = pagination.getNextPage,
            includesRelations = idsUserSend
        )

        lifecycleScope.launch {
            try {
                val response: ClientResponse = withContext(Dispatchers.IO) {
                    findPostsResponse(this@PostNewsFragment, data)
                }

                val baseResponse = util.gson.fromJson(response.result, BaseResponse::class.java)

                if (response.status == HttpStatusCode.OK) {
                    handlePostDataMyWall(baseResponse!!)
                } else {
                    handleErrorResponse(baseResponse!!, response.status!!)
                }
                binding.swipeRefresh.isRefreshing = false
                loading = false
            } catch (e: Exception) {
                Log.e("request error", e.toString())

                binding.swipeRefresh.isRefreshing = false
                loading = false
            }
        }
    }

    private fun handlePostData(data: BaseResponse) {
        if(data.code == "999"){
            // Only code "999" builds posts; records are serialized to JSON and parsed again as an
            // array of PostSendResponse.
            val postConfigAdapter: MutableList<PostAdapterModel> = mutableListOf()
            val posts: Array<PostSendResponse> = util.gson.fromJson(util.gson.toJson(data.records), Array<PostSendResponse>::class.java)

            // Read once per page; logo and ins become the text "null" through toString() when the
            // preference is missing.
            val isPremium = util.preferences?.getBooleanPreference("ISPREMIUM")
            val logo = util.preferences?.getPreference("URL_LOGO")
            val ins = util.preferences?.getPreference("SMINSTITUTIONNAME")

            for (postResponse in posts) {
                // Hidden posts and posts without id are skipped
                if(postResponse.post.config.hide || postResponse.post._id.isEmpty()) continue

                // Counts and mood come from the model already in postsFlow, so a reload keeps the
                // numbers shown on screen; a post not yet listed starts at (0, false, 0) until its
                // mood detail is fetched.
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

                // Line breaks become HTML break tags for the card text.
                val content = postResponse.post.post.replace("\n", "<br />")

                // isMyPost is true only when the author's _id equals userId, which is empty until
                // referencesLoad has run.
                postConfigAdapter.add(
                    PostAdapterModel(
                        idPost = postResponse.post._id,
                        user = UserCommunicationAdapter(
                            id = postResponse.post.user._id,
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
                        isMood = isReadConfirmed,
                        likeCount = totalReadingsPost,
                        commentaryCount = totalCommentsPost,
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


            // A first load replaces the list; later pages are appended only when the returned page
            // differs from pagination.current. With current 2, a page 3 reply is appended; a
            // second page 2 reply is dropped.
            if(pagination.firtsLoad){
                postsMutableFlow.value = postConfigAdapter
            }else if(pagination.current != data.currentPage){
                val list = postsMutableFlow.value.toList() + postConfigAdapter
                // handlePostData is not a suspend function, so the append is emitted from a new
                // coroutine; the first-load path sets value directly.
                lifecycleScope.launch {
                    postsMutableFlow.emit(list)
                }
            }

            // The new Pagination has FirtsLoad false, so every later reply until reset() takes the
            // append path.
            pagination = Pagination(
                Current = data.currentPage,
                TotalPage = data.totalPages,
                FirtsLoad = false
            )

            // Requests mood detail for posts already on screen that are not yet in processedIds.
            processVisibleItemsIndividually(binding.rvList)

            binding.swipeRefresh.isRefreshing = false
            loading = false

            // Confirms as read the posts of the page just received.
            val moodRequest = PostConfirmReadRequest().apply {
                // Only kept posts are listed, since hidden ones never reach postConfigAdapter; the
                // request is sent even when that list is empty.
                this.listId = postConfigAdapter.map { it.idPost }.toMutableList()
            }
            setConfirmPost(moodRequest)
        }else{
            // Codes other than "999" go to the message resolver; findPosts clears loading and the
            // spinner after this returns.
            val resolverMessage = util.resolverMessage
            resolverMessage?.messageStatusCodeSM(data.code, data.message)
        }
    }

    /**
     * @param moodRequest  El modelo con la info [PostConfirmReadRequest]
     *
     * Confirmo la lectura de los post
     *
     *
     */
    private fun setConfirmPost(moodRequest: PostConfirmReadRequest){
        // Fire-and-forget: an OK status with any code but "999", or a failed status, is reported
        // through the resolver, choosing the HTTP status message when the body carries no code;
        // parse and network errors are swallowed.
        lifecycleScope.launch {
            try {
                val clientResponse: ClientResponse = withContext(Dispatchers.IO) {
                    setConfirmPostResponse(this@PostNewsFragment, moodRequest)
                }
                try {
                    val result = util.gson.fromJson(clientResponse.result, MessageValidationResponse::class.java)
                    if (clientResponse.status == HttpStatusCode.OK) {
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
        if (data.code == "999") {
            // Same conversion as handlePostData, but records are parsed as PostResponse, only
            // posts with an empty _id are skipped (the hide flag is not checked), and no read
            // confirmation is sent.
            val infoObject = util.gson.fromJson(
                util.gson.toJson(data.records),
                Array<PostResponse>::class.java
            )
            val dataPost: MutableList<PostAdapterModel> = mutableListOf()
            val isPremium = util.preferences?.getBooleanPreference("ISPREMIUM")
            val postUrlLogo = util.preferences?.getPreference("URL_LOGO")
            val institutionName = util.preferences?.getPreference("SMINSTITUTIONNAME")
            listPostReadConfirmId.clear()
            infoObject.forEach { post: PostResponse ->
                if(post._id.isEmpty()) return@forEach
                listPostReadConfirmId.add(post._id)
                // getPostInfo returns (commentaryCount, isMood, likeCount), so timesRead feeds
                // commentaryCount and totalMood feeds likeCount below.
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

                val htmlFormattedText = post.post.replace("\n", "<br />")
                dataPost.add(
                    PostAdapterModel(
                        idPost = post._id,
                        user = UserCommunicationAdapter(
                            post.user._id,
                            post.user.idUser,
                            post.user.name.toTitleCase(),
                            post.user.userType,
                            post.user.avatar
                        ),
                        post = htmlFormattedText,
                        time = formatTimeAgoPosts(post.ago, post.time.toInt()),
                        media = mediaList,
                        attach = attachList,
                        addMedia = post.addMedia,
                        likeCount = totalMood,
                        commentaryCount = timesRead,
                        isMood = isRead,
                        isMyPost = userId == post.user._id,
                        isPremium = isPremium,
                        logo = postUrlLogo.toString(),
                        ins = institutionName.toString(),
                        config = PostConfigAdapter(
                            comments = post.config.comment
                        )
                    )
                )
            }
            // On the wall a first load also scrolls the list to the top; the append rule matches
            // handlePostData.
            if (pagination.firtsLoad) {
                postsMutableFlow.value = dataPost
                binding.rvList.scrollToTop()
            } else if (pagination.current != data.currentPage) {
                val updateList: List<PostAdapterModel> = postsMutableFlow.value.toList()
                val newList: List<PostAdapterModel> = updateList + dataPost
                lifecycleScope.launch {
                    postsMutableFlow.emit(newList)
                }
            }

            pagination = Pagination(
                Current = data.currentPage,
                TotalPage = data.totalPages,
                FirtsLoad = false
            )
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
        // Starts one async per post in lifecycleScope and waits for all. findMoodDetailInPost
        // catches its own errors, so one failing post does not fail awaitAll. Each call reads
        // postsFlow.value only after its network reply, back on the main thread, so parallel
        // updates of different posts do not overwrite each other.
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
        // Called by PostAdapter as an item appears; processedIds limits this to one request per
        // post id until reset().
        val visibleItems = ArrayList<PostAdapterModel>()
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

    override fun onItemAttachClick(position: Int, data: PostAdapterModel) {
        // Lists the post's attachments, every row titled "Adjunto" with the attachment's url; a
        // row tap goes to onItemAdjuntClick.
        val viewDialog = layoutInflater
            .inflate(R.layout.post_file_bottom_sheet_layout, null)
        val dialogBottomSheet = BottomSheetDialog(binding.root.context, com.google.android.material.R.style.Theme_Material3_Light_BottomSheetDialog)
        val rvFile = viewDialog.findViewById<RecyclerView>(R.id.rvList)
        val adapterFiles = PostFileAdapter(mutableListOf<PostFileAdapterModel>().apply {
            data.attach.forEach { postFile ->
                add(
                    PostFileAdapterModel(
                        id = postFile.id,
                        file = "Adjunto",
                        url = postFile.url
                    )
                )
            }
        }, this)
        rvFile.layoutManager = LinearLayoutManager(context)
        rvFile.adapter = adapterFiles
        rvFile.addItemDecoration(DividerItemDecoration(rvFile.context, DividerItemDecoration.VERTICAL))
        dialogBottomSheet.setContentView(viewDialog)
        dialogBottomSheet.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBottomSheet.show()
    }

    private suspend fun toggleMood(idPost: String) {
        // Flips isMood and moves likeCount by one according to the old isMood: false with 4
        // becomes true with 5, and a second call restores false with 4, which is how setMood
        // undoes a failed change.
        postsMutableFlow.emit(
            postsFlow.value.map { postAdapterModel ->
                if (postAdapterModel.idPost == idPost) postAdapterModel
                    .copy(
                        isMood = !postAdapterModel.isMood,
                        likeCount = if (postAdapterModel.isMood) postAdapterModel.likeCount.minus(1)
                        else postAdapterModel.likeCount.plus(1)
                    )
                else postAdapterModel
            }
        )
    }

    override fun onItemMoodClick(position: Int, data: PostAdapterModel) {
        // Toggle the mood locally before sending it to the server
        lifecycleScope.launch {
            toggleMood(data.idPost)
        }

        // Runs alongside the local toggle; setMood reloads the post's detail from the server
        // unless the reply is OK with code "999".
        setMood(SetMoodRequest(data.idPost, userId))
    }

    override fun onItemMoodLongClick(position: Int, data: PostAdapterModel) {
        // Opens a sheet listing who reacted: paging restarts, the first page loads, and the scroll
        // listener loads the next page once the last completely visible row is the adapter's last
        // row.
        val viewDialog = layoutInflater
            .inflate(R.layout.post_mood_bottom_sheet_layout, null)
        val dialogBottomSheet = BottomSheetDialog(binding.root.context, com.google.android.material.R.style.Theme_Material3_Light_BottomSheetDialog)
        rvMood = viewDialog.findViewById(R.id.rvList)
        // lto is the animation inside the sheet's empty include, hidden until findMoods finds no
        // rows.
        lto = viewDialog.findViewById<View>(R.id.includeEmpty).findViewById(R.id.lteLoad)
        lto.visibility = View.GONE
        paginationMood = Pagination()
        findMoods(FindPostMoodRequest(idPost = data.idPost))
        rvMood.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val config = recyclerView.layoutManager as LinearLayoutManager?

                if (paginationMood.loadMoreData && config != null && config
                        .findLastCompletelyVisibleItemPosition() == adapterMood.itemCount - 1) {
                    findMoods(FindPostMoodRequest(idPost = data.idPost))
                }
            }
        })

        dialogBottomSheet.setContentView(viewDialog)
        dialogBottomSheet.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBottomSheet.show()
    }

    override fun onItemCommentClick(position: Int, data: PostAdapterModel) {
        // The sheet gets the post and userId; onBottomSheetCancelled clears the flag when it
        // closes.
        if (!bottomCommentsLaunched) {
            bottomCommentsLaunched = true
            val modalBottomSheet = ModalCommentsSheet(data, userId)
            modalBottomSheet.setCloseListener(this)
            modalBottomSheet.show(parentFragmentManager, "ModalBottomSheet")
        }
    }

    override fun onItemOptionClick(position: Int, data: PostAdapterModel) {
        dialogPostOptions(data.idPost)
    }

    override fun onItemShareClick(data: PostAdapterModel, username: TextView) {
        // The author name is read from the card's TextView; the Snackbar shows at once while
        // sharePost downloads media in a coroutine.
        val shareCaption = getString(R.string.ShareString)
        val postUsername = username.text.toString()
        val postData = data.post
        Snackbar.make(binding.rvList, shareCaption, Snackbar.LENGTH_LONG).show()
        lifecycleScope.launch {
            sharePost(data.media, postUsername, postData)
        }
    }

    override fun onProfilePostClick(position: Int, data: PostAdapterModel) {
        // Only when the author has an avatar or is of type SYSTEM, compared case-insensitively;
        // returns if the row's ViewHolder is not laid out, then opens the avatar's current
        // drawable in a viewer with zoom off.
        if (data.user.avatar.isNotEmpty() || data.user.userType.uppercase() == "SYSTEM") {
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
        // The edit option is hidden, so delete is the only action reachable; the shown dialog is
        // the local AlertDialog, which shadows the dialog field.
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
            // Deletion starts its request and the dialog closes without waiting for the reply.
            deletePost(id)
            dialog.dismiss()
        }
    }

    private fun dialogOptionCommentary(id: String) {
        // Same layout and rules as dialogPostOptions, but delete targets a comment id.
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
        op1.visibility = View.GONE

        val dialogCreate = AlertDialog.Builder(binding.root.context)
        dialogCreate.setView(dialogView)

        val dialog = dialogCreate.create()
        dialog.setTitle(resources.getString(R.string.selectAction))

        dialog.show()
        op1.setOnClickListener {
            dialog.dismiss()
        }
        op2.setOnClickListener {
            deleteCommentaryFromPost(id)
            dialog.dismiss()
        }
    }

    private fun setMood(moodRequest: SetMoodRequest) {
        // OK with code "999" keeps the local toggle; any other code or status shows a message and
        // reloads the post's detail so isMood and likeCount match the server; an exception reverts
        // the toggle.
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    setMoodResponse(this@PostNewsFragment, moodRequest)
                }
                val body = util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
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
                // The local toggle is undone on failure
                toggleMood(moodRequest.postId)
            }
        }
    }

    private fun findMoods(request: FindPostMoodRequest) {
        // Next mood page, with the same relation list shape as the feed.
        request.pagination = PaginationRequest(paginationMood.getNextPage, includesRelations = mutableListOf(""))

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.postMoodServiceCommunication().find(request)
                }
                val body = util.gson.fromJson(response.result, BaseResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    val listCommentary = arrayListOf<PostMoodAdapterModel>()
                    if (body.code == "999") {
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

                        // A first load and a repeated page both build a new adapter from this
                        // page; a new page is appended with addAll. After page 1, a page 2 reply
                        // is appended, while a second page 1 reply replaces the rows.
                        if (paginationMood.firtsLoad)
                            loadMoodAdapter(listCommentary)
                        else {
                            if (paginationMood.current != body.currentPage)
                                adapterMood.addAll(listCommentary)
                            else
                                loadMoodAdapter(listCommentary)
                        }

                        // Shows and plays the empty animation when no reactions are listed.
                        if (adapterMood.itemCount <= 0) {
                            lto.visibility = View.VISIBLE
                            lto.playAnimation()
                        }

                        paginationMood = Pagination(
                            Current = body.currentPage,
                            TotalPage = body.totalPages,
                            FirtsLoad = false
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

    /**
     * Ajusta los reacciones por publicacion consultando
     * al servidor
     */
    private suspend fun findMoodDetailInPost(request: FindPostCountDetailRequest){
        //Consulta el detalle de reacciones al servicio
        try {
            // Success needs both OK status and code "999". The reply's fields carry the data: id
            // equal to the request's userId marks the user's own reaction, and name and message
            // parse to the two counts, 0 when not numeric ("7" gives 7, "abc" gives 0). The
            // matching post is replaced through copy; other posts are kept as they are.
            val response = withContext(Dispatchers.IO){
                servicesWS.postServiceCommunication().findCountDetail(request)
            }
            //Obtiene el body del JSON
            val body = util.gson.fromJson(response.result, MessageValidationResponse::class.java)

            if(response.status == HttpStatusCode.OK && body.code == "999") {
                val isActive = body.id == request.userId
                val highFive = body.name.toIntOrNull() ?: 0
                val elysian = body.message.toIntOrNull() ?: 0

                val value = postsFlow.value
                val adapterModelList = value.map { item ->
                    if (item.idPost == request.postId)
                        item.copy(
                            isHighFive = isActive,
                            isHighFiveCount = highFive,
                            isElysianCount = elysian,
                            // The card shows isMood, likeCount and commentaryCount.
                            isMood = isActive,
                            likeCount = highFive,
                            commentaryCount = elysian
                        )
                    else
                        item
                }
                postsMutableFlow.emit(adapterModelList)
            }
        }catch (e:Exception){
            Log.e("request error", e.toString())
        }//Termina el bloque de try and catch
    }//Termina el metodo de findMoodDetailInPost

    /**
     * Elimina la publicacion con el ID del PostRequest
     */
    private fun deletePost(idPost:String){
        //Request
        val postRequest = DeletePostRequest(idPost)
        //Coroutina
        lifecycleScope.launch {
            try {
                // The post leaves postsFlow only after the server confirms with code "999"; other
                // replies show a message and keep it listed.
                val response = withContext(Dispatchers.IO){
                    servicesWS.postServiceCommunication().delete(postRequest)
                }
                //Obtiene el body del JSON
                val body = util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                if(response.status == HttpStatusCode.OK){
                    if (body.code == "999"){
                        //Elimina la publicacion de la lista
                        val filteredPosts = postsFlow.value.filter { it.idPost != idPost }
                        lifecycleScope.launch { postsMutableFlow.emit(filteredPosts) }
                    }else
                        util.resolverMessage?.messageStatusCodeSM(body.code,body.message,body.description)
                }else if(body.code.isEmpty())
                    util.resolverMessage?.messageStatusCode(response.status)
                else
                    util.resolverMessage?.messageStatusCodeSM(body.code,body.message,body.description)
            }catch (e:Exception){}
        }//Termina la coroutina
    }//Termina el metodo

    /**
     * Thin wrappers so the withContext blocks below read as single calls.
     */
    private suspend fun deleteCommentaryResponse(deletePostRequest: DeletePostRequest) =
        servicesWS.postCommentaryServiceCommunication().delete(deletePostRequest)

    private suspend fun findCommentaryResponse(postCommentaryRequest: FindPostCommentaryRequest) =
        findPostCommentaryResponse(this, postCommentaryRequest)

    private fun deleteCommentaryFromPost(idCommentary: String) {
        // Same reply rules as deletePost, applied to the comment list in postsCommentsMutableFlow.
        val deletePostRequest = DeletePostRequest(id = idCommentary)
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    deleteCommentaryResponse(deletePostRequest = deletePostRequest)
                }

                val messageResult =
                    util.gson.fromJson(result.result, MessageValidationResponse::class.java)

                if (result.status == HttpStatusCode.OK) {
                    if (messageResult.code == "999") {
                        // Keep every comment except the deleted one
                        val currentList = postsCommentsFlow.value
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
                    if (messageResult.code.isEmpty()) {
                        util.resolverMessage?.messageStatusCode(statusCode = result.status)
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
        // One-element list holding an empty string, sent as includesRelations; perPager "1000"
        // asks for up to 1000 comments in one page.
        val arr = mutableListOf<String>()
        arr.add("")
        postCommentaryRequest.pagination =
            PaginationRequest(
                currentPage = paginationCommentary.getNextPage,
                perPager = "1000",
                includesRelations = arr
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
                        // Each reply rebuilds the whole comment list; enabledOption is true only
                        // for comments written by userId.
                        var listResponseMutable: List<PostCommentAdapterModel> = listOf()
                        val ob = messageResult.records
                        val json = util.gson.toJson(ob)
                        val responseJsonArray = util.gson.fromJson(
                            json,
                            Array<PostCommentaryResponse>::class.java
                        )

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
                            val isCurrentUserPublisher = userId == responseArrayBook.user._id
                            listResponseMutable += PostCommentAdapterModel(
                                id = idPostAdapter,
                                post = postAdapter,
                                commentary = commentaryAdapter,
                                user = userAdapter,
                                publishedTime = timeAgoAdapter,
                                enabledOption = isCurrentUserPublisher
                            )

                        }

                        // An empty result hides the list and plays the empty animation; otherwise
                        // the list shows and the animation pauses.
                        adapterModelCommentsList = listResponseMutable
                        postsCommentsMutableFlow.value = adapterModelCommentsList
                        if (adapterModelCommentsList.isEmpty()) {
                            rvCommentary.visibility = View.GONE
                            lto.visibility = View.VISIBLE
                            lto.playAnimation()
                        } else {
                            rvCommentary.visibility = View.VISIBLE
                            lto.visibility = View.GONE
                            lto.pauseAnimation()
                        }
                        // No FirtsLoad argument here, so the flag keeps the Pagination default.
                        paginationCommentary = Pagination(
                            Current = messageResult.currentPage,
                            TotalPage = messageResult.totalPages
                        )
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            messageResult.code,
                            messageResult.message
                        )
                    }
                } else {
                    if (messageResult.code.isEmpty()) {
                        util.resolverMessage?.messageStatusCode(statusCode = result.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            messageResult.code,
                            messageResult.message
                        )
                    }
                }
            } catch (e: Exception) {
                Log.d("tag error", e.toString())
            } finally {

                // Runs after success and failure alike, so the newest comment is in view after
                // each reload.
                rvCommentary.scrollToBottom()


            }

        }
    }

    private fun validateAndCreateCommentary(createPostCommentaryRequest: CreatePostCommentaryRequest) {
        // userId is copied in before the checks; user, post and comment must all be non-blank
        // after trimming, else the send button is re-enabled and nothing is sent.
        // createPostCommentary re-enables it in its finally, so it is enabled again on every path.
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
                val service: ClientResponse = withContext(Dispatchers.IO) {
                    servicesWS.postCommentaryServiceCommunication().create(createPostCommentaryRequest)
                }

                val response =
                    util.gson.fromJson(service.result, MessageValidationResponse::class.java)

                if (service.status == HttpStatusCode.OK) {
                    // On success the input is cleared and the full comment list reloaded, so the
                    // new comment appears with its server time.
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
                        util.resolverMessage?.messageStatusCode(service.status)
                    else
                        util.resolverMessage?.messageStatusCodeSM(
                            response.code,
                            response.message,
                            response.description
                        )
            } catch (_: Exception) {} finally {
                fabSendMessage.isEnabled = true
            }
        }
    }

    private fun loadCommentaryAdapter() {
        // A new PostCommentAdapter and layout manager are attached on each call, replacing the
        // previous ones.
        adapterCommentary = PostCommentAdapter(this)
        rvCommentary.layoutManager = LinearLayoutManager(context)
        rvCommentary.adapter = adapterCommentary
    }

    private fun loadMoodAdapter(listAdapter: List<PostMoodAdapterModel>) {
        // Builds a new adapter per call; findMoods uses it for first and repeated pages.
        adapterMood = PostMoodAdapter(listAdapter, this)
        rvMood.layoutManager = LinearLayoutManager(context)
        rvMood.adapter = adapterMood
    }

    private fun processVisibleItemsIndividually(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // When nothing is visible both positions are -1, so the range is -1..-1, getOrNull returns
        // null and nothing is requested.
        val ini = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        // Reads the adapter's submitted list, not postsFlow, so only items the adapter already
        // holds can be processed.
        val currentList = rvAdapter.currentList
        val itemsToProcess = mutableListOf<PostAdapterModel>()

        // Procesar cada elemento visible individualmente
        for (pos in ini..end) {
            currentList.getOrNull(pos)?.let { item ->
                if (!processedIds.contains(item.idPost)) {
                    itemsToProcess.add(item)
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
        // An empty code takes the message from the HTTP status; otherwise the body's code and
        // message are used.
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
            // Missing preferences turn into the text "null" through toString(); the teacher id
            // overrides the employee id when both flags are set; any exception leaves earlier
            // values in place.
            userId = util.preferences?.getPreference("SMSOCIALUSERACCESSID").toString()
            if (util.preferences?.getBooleanPreference("SMISEMPLOYEE") == true)
                referencesId = util.preferences?.getPreference("SMUSERID").toString()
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
        // First match by idPost in the current list; the order is (commentaryCount, isMood,
        // likeCount), and a post not listed gives (0, false, 0).
        if (fromStore != null) {
            return Triple(fromStore.commentaryCount, fromStore.isMood, fromStore.likeCount)
        }
        return Triple(0, false, 0)
    }

    private fun formatTimeAgoPosts(ago: String, time: Int): String {
        // Known unit keys pick a localized resource with the count; "A few seconds ago" takes no
        // count; anything else falls back to "$time $ago ago", so ("Year", 2) gives "2 Year ago".
        // requireContext throws if the fragment is detached.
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

    private suspend fun sharePost(
        listMedia: List<PostMediaAdapterModel>, authorName: String,
        postDescription: String
    ) {
        try {
            val sendIntent = Intent()
            val imageUris = ArrayList<Uri>()
            // No media: plain text share of the formatted author and post text.
            if (listMedia.isEmpty()) {
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                val shareMessage = getString(
                    R.string.ShareTextFormat, authorName, postDescription
                )
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            } else if (listMedia.size == 1) {
                // One image: downloaded through Coil, written as JPEG at quality 100 to a fixed
                // cache file that each share overwrites, and shared through a FileProvider URI
                // whose authority is the package name plus ".fileprovider". A null bitmap skips
                // compress, leaving the file empty.
                val dropboxImageUrl = getDropboxURL(listMedia[0].url)
                val bitmap = loadBitmapFromUrl(dropboxImageUrl)
                val imagePath = File(binding.root.context.cacheDir, "images")
                imagePath.mkdirs()
                val shareConfigFile = File(imagePath, "school_manager_app_shared.jpeg")
                withContext(Dispatchers.IO) {
                    shareConfigFile.outputStream().use { stream ->
                        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    }
                }
                val contentUri = FileProvider.getUriForFile(
                    binding.root.context,
                    binding.root.context.packageName + ".fileprovider",
                    shareConfigFile
                )
                sendIntent.action = Intent.ACTION_SEND
                // The read grant lets the receiving app open the content URI; the type comes from
                // the content resolver.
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
            // Wraps the intent in a chooser with a fixed title; only IOException is caught below.
            val shareIntent = Intent.createChooser(
                sendIntent,
                "Elige una aplicación."
            )
            binding.root.context.startActivity(shareIntent)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    suspend fun loadBitmapFromUrl(url: String?): Bitmap? {
        // Uses Coil's shared image loader; execute suspends until done, a SuccessResult is turned
        // into a Bitmap and any other result gives null.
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

    private fun fadeTextChange(textView: TextView, newText: String) {
        // Fades out over 200 ms, swaps the text in the end action, then fades back in over 200 ms.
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
        // Called on tab reselection; scrolls the feed to its top.
        val rvFeaturedResearchers = binding.rvList
        rvFeaturedResearchers.scrollToTop()
    }

    override fun onBottomSheetCancelled(idPost: String) {
        // Clears the guard so another comments sheet can open, then reloads that post's detail so
        // its counts reflect what changed in the sheet.
        this.bottomCommentsLaunched = false

        lifecycleScope.launch {
            val request = FindPostCountDetailRequest(
                postId = idPost, userId = userId
            )
            findMoodDetailInPost(request)
        }
    }

    private fun findCategory(data_: FindCategoryPostRequest) {
        val pagination: MutableList<String> = mutableListOf("")
        // Categories are fetched with the fixed pagination strings "1" and "1000" and the same
        // relation list shape.
        data_.pagination = PaginationRequest("1","1000",pagination)

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO){
                    servicesWS.categoryPostCommunication().find(data_)
                }
                val result = util.gson.fromJson(response.result,BaseResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    if (result.code == "999") {
                        val jsonElement = util.gson.toJson(result.records)
                        val items = util.gson.fromJson(jsonElement, Array<CategoryResponse>::class.java)
                        category.clear()
                        items.forEach {
                            // System categories go to the timeline lists, and those named one of
                            // five fixed names also become defaults; non-system ones go to
                            // listCategoryMyPost for the wall. listCategory and listCategoryDialog
                            // get separate item objects here.
                            if(it.system){
                                category.add(it)
                                listCategory.add(
                                    AdapterItemListModel(
                                    id = it._id,
                                    title = it.name,
                                )
                                )
                                listCategoryDialog.add(
                                    AdapterItemListModel(
                                        id = it._id,
                                        title = it.name,
                                    )
                                )

                                if(it.name == "Notification" || it.name == "Finance" || it.name == "Academic" || it.name == "Support" || it.name == "Security"){
                                    listDefaultId.add(it._id)
                                    listCategoryDefault.add(
                                        AdapterItemListModel(
                                            id = it._id,
                                            title = it.name,
                                        )
                                    )
                                }
                            }else{
                                listCategoryMyPost.add(
                                    AdapterItemListModel(
                                    id = it._id,
                                    title = it.name,
                                )
                                )
                            }
                        }
                        // The chain continues only on success: received categories next, then the
                        // first feed load.
                        findCategoryDestinatary()
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(result.code, result.message)
                    }
                } else {
                    if(result.code.isNullOrEmpty()){
                        util.resolverMessage?.messageStatusCode(response.status)
                    }else{
                        util.resolverMessage?.messageStatusCodeSM(result.code, result.message)
                    }
                }
            } catch (ex: Exception) {
                // Cancellation at the end of the lifecycle is not reported; other errors show
                // their message.
                if (ex !is CancellationException) util.resolverMessage?.messageStatusCodeSM(message = ex.message.toString())
            }
        }
    }

    private fun findCategoryDestinatary(data_: FindCategoryReceiveRequest = FindCategoryReceiveRequest()){

        // referencesId is computed as in referencesLoad, teacher id last, because this request
        // needs it before referencesLoad has run.
        if(util.preferences?.getBooleanPreference("SMISEMPLOYEE") == true)
            referencesId = util.preferences?.getPreference("SMUSERID").toString()

        if(util.preferences?.getBooleanPreference("SMISTEACHER") == true)
            referencesId = util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID").toString()

        data_.idReference = referencesId
        val pagination: MutableList<String> = mutableListOf("")
        data_.pagination = PaginationRequest("1","1000",pagination)

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO){
                    servicesWS.categoryPostCommunication().findDestinatary(data_)
                }
                val result = util.gson.fromJson(response.result,BaseResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    if (result.code == "999") {
                        val jsonElement = util.gson.toJson(result.records)
                        val items = util.gson.fromJson(jsonElement, Array<CategoryResponse>::class.java)
                        items.forEach {
                            // Only non-system received categories are added, and each of their ids
                            // goes into listCategoryId, so the first feed request filters by all
                            // of them.
                            if(!it.system){
                                category.add(it)
                                listCategory.add(
                                    AdapterItemListModel(
                                        id = it._id,
                                        title = it.name,
                                    )
                                )
                                listCategoryDialog.add(
                                    AdapterItemListModel(
                                        id = it._id,
                                        title = it.name,
                                    )
                                )
                                listCategoryId.add(it._id)
                            }
                        }
                        // Only once categories are in place does the token observer switch to
                        // loading posts.
                        firstLoadToPostAdapter()
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(result.code, result.message)
                    }
                } else {
                    if(result.code.isNullOrEmpty()){
                        util.resolverMessage?.messageStatusCode(response.status)
                    }else{
                        util.resolverMessage?.messageStatusCodeSM(result.code, result.message)
                    }
                }
            } catch (ex: Exception) {
                if (ex !is CancellationException) util.resolverMessage?.messageStatusCodeSM(message = ex.message.toString())
            }
        }
    }

    override fun onItemCheckClick(v: View?, position: Int, obj: AdapterItemListModel) {
        // The adapter toggles the tapped row's checked state.
        adapterCategory.setCheck(position)
    }

    private fun DialogFilter() {

        dialog = Dialog(binding.root.context)
        dialogView = View.inflate(binding.root.context, R.layout.dialog_filter_comunication_layout, null)
        txtPermission = dialogView.findViewById(R.id.txtCategory)
        val builder = AlertDialog.Builder(binding.root.context)
        permissionName = ""
        // Checked titles are joined with ";" including a trailing one, e.g. "Academic;Finance;".
        // Apply calls reset(), which reloads with listCategoryId as left by DialogCategory.
        for (item in listCategoryDialog) {
            if (item.checked) {
                permissionName += item.title.toString() + ";"
            }
        }
        txtPermission.setText(permissionName)
        builder.setPositiveButton(R.string.apply) { dialog, _ -> reset(); dialog.dismiss() }
        builder.setNegativeButton(R.string.dialogButtonCancel) { dialog, _ -> dialog.dismiss() }
        builder.setView(dialogView)
        val dialog: AlertDialog = builder.create()
        dialog.setTitle(R.string.filters)
        dialog.show()

        // getButton returns null before show, so button colors are set after it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.gray
            )
        )

        txtPermission.setOnClickListener { DialogCategory() }

    }

    private fun DialogCategory() {

        //Dialog
        dialog = Dialog(binding.root.context)
        dialogView = View.inflate(binding.root.context, R.layout.dialog_custom_check_layout, null)
        //Data
        val t = dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom)
        t.setText(R.string.category)
        val r: RecyclerView = dialogView.findViewById(R.id.rvDialogCustomCheckListItem)
        var b = false
        // b is true when any timeline category has one of the default ids.
        for (item in listCategory) if (listDefaultId.contains(item.id)) {
            b = true; break
        }
        // Put the default categories missing from the dialog list in front of it
        // when the current list holds none of the default ids
        if (!b) if (!self) {
            val dialogIds = listCategoryDialog.map { it.id }.toSet()
            val merged = listCategoryDefault.filter { !dialogIds.contains(it.id) }.toMutableList()
            merged.addAll(listCategoryDialog)
            listCategoryDialog = merged
        }
        // Copies checked flags from listCategory onto matching dialog items so the dialog opens
        // with the timeline's current selection.
        for (catFuera in listCategory) for (catDialog in listCategoryDialog) if (catFuera.id == catDialog.id) catDialog.checked =
            catFuera.checked
        adapterCategory = ListItemCheckAdapter(listCategoryDialog, this)
        r.setLayoutManager(LinearLayoutManager(binding.root.context))
        r.setAdapter(adapterCategory)
        //Build
        val builder = AlertDialog.Builder(binding.root.context)
        // Accept writes the adapter's list back into the list for the current mode, copies flags
        // to listCategory, then rebuilds listCategoryId and the filter text from the checked
        // dialog items; the feed reloads only when the filter dialog's apply is pressed.
        builder.setPositiveButton(R.string.dialogButtonAcept) { dialog, _ ->
            if (self) listCategoryMyPost = adapterCategory.getList().toMutableList()
            else listCategory = adapterCategory.getList().toMutableList()
            permissionName = ""
            listCategoryId.clear()
            for (catListFuera in listCategory) for (catDialog in listCategoryDialog) if (catListFuera.id == catDialog.id) catListFuera.checked =
                catDialog.checked
            for (catListDialog in listCategoryDialog) if (catListDialog.checked) {
                permissionName += catListDialog.title.toString() + ";"
                listCategoryId.add(catListDialog.id)
            }
            txtPermission.setText(permissionName)
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.dialogButtonCancel) { dialog, _ -> dialog.dismiss() }
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.gray
            )
        )
        dialog.setOnDismissListener { }
    }

    override fun onItemAdjuntClick(v: View, position: Int, data: PostFileAdapterModel) {
        // Opens the attachment url with "&raw=1" appended as is, pins the intent to one fixed
        // package name and shows it inside a chooser.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.url + "&raw=1"))
        intent.setPackage("com.android.chrome")
        ContextCompat.startActivity(binding.root.context, Intent.createChooser(intent, "Browse with"), null)
    }

    override fun onItemPostClick(position: Int, data: PostAdapterModel) {
    }

}
