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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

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
     * Valid only between onCreateView and the view's destruction; reading it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var servicesWS: ServicesWS
    private lateinit var util: Utilities

    internal lateinit var rvAdapter: PostAdapter
    private lateinit var adapterCategory: ListItemCheckAdapter

    private lateinit var dialogView: View
    private var dialog: Dialog? = null
    private lateinit var fabSendMessage: FloatingActionButton
    private lateinit var txtPermission: EditText
    private lateinit var rvCommentary: RecyclerView
    private lateinit var txtCommentary: EditText
    private lateinit var lto: LottieAnimationView
    private lateinit var adapterCommentary: PostCommentAdapter
    private lateinit var adapterMood: PostMoodAdapter
    private lateinit var rvMood: RecyclerView

    private var processedIds = HashSet<String>()
    private var adapterModelList: List<PostAdapterModel> = emptyList()
    private var adapterModelCommentsList: List<PostCommentAdapterModel> = emptyList()
    internal var reset = false
    private var isCollectingPostsComments: Boolean = false
    private var bottomCommentsLaunched: Boolean = false
    private var self = false
    private var loading = false
    private var userId: String = ""
    private var referencesId = ""
    private var mScrollY = 0f

    private var pagination = Pagination()
    private var paginationCommentary = Pagination()
    private var paginationMood = Pagination()

    private var listCategoryDialog: MutableList<AdapterItemListModel> = mutableListOf()

    private var listCategory: MutableList<AdapterItemListModel> = mutableListOf()
    private var listCategoryMyPost: MutableList<AdapterItemListModel> = mutableListOf()
    /**
     * Seeded with the empty list. StateFlow drops a value equal to the current one, so submitting
     * an equal list triggers no new collection.
     */
    private val postsMutableFlow = MutableStateFlow(adapterModelList)
    private val postsFlow: StateFlow<List<PostAdapterModel>> = postsMutableFlow.asStateFlow()
    private val stateFlowPosts = postsFlow.map {
        State(adapterModelList = it)
    }

    private val postsCommentsMutableFlow = MutableStateFlow(adapterModelCommentsList)
    private val postsCommentsFlow: StateFlow<List<PostCommentAdapterModel>> = postsCommentsMutableFlow.asStateFlow()
    private val stateFlowPostsComments = postsCommentsFlow.map {
        StateComments(adapterModelCommentsList = it)
    }

    data class State(val adapterModelList: List<PostAdapterModel>)
    data class StateComments(val adapterModelCommentsList: List<PostCommentAdapterModel>)

    private lateinit var currentStatus: CategoryResponse
    private var category: MutableList<CategoryResponse> = mutableListOf()
    private var permissionName: String = ""

    var statusPositionSelect = 0

    private var listCategoryId: MutableList<String> = mutableListOf()
    private var listDefaultId: MutableList<String> = mutableListOf()
    private var listCategoryDefault: MutableList<AdapterItemListModel> = mutableListOf()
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
        _binding = PostNewsFragmentBinding.inflate(inflater, container, false)

        util = Utilities(binding.root.context)
        servicesWS = ServicesWS(binding.root.context)
        initUI()
        return binding.root
    }

    private fun initUI() {
        // The adapter must exist before bindStateFlowUpdates starts collecting, because the
        // collector uses rvAdapter.
        loadAdapter()
        loadPictureProfile()
        bindStateFlowUpdates()
        firsLoadCategory()
        setupRefresh()
        initListeners()
    }

    private fun initListeners() {
        // Arguments are scale, start and end: the spinner grows from 130 px down to rest at 200
        // px.
        binding.swipeRefresh.setProgressViewOffset(true, 130, 200)

        binding.fabAction.setOnClickListener {
            startActivity(Intent(binding.root.context, PostAddActitivity::class.java))
        }

        // Toggles between the user's own wall and the general timeline
        binding.sectionHead.setOnClickListener {
            // Taps are ignored while a request is in flight, so the wall/timeline mode cannot
            // change mid-load.
            if (!loading) {
                self = !self

                val value = if (self) {
                    getString(R.string.myWall)
                } else {
                    getString(R.string.myTimeline)
                }
                if (self) {
                    // The ids of checked categories in the selected list are added to
                    // listCategoryId, which is sent as categorias in the next request.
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

        binding.rvList.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 1

                // Loads the next page once the last item is visible. For example, with 20 items
                // and last visible index 19, lastVisibleItem is 20, and 20 <= 20 triggers. The
                // loading flag blocks a second request while one is pending.
                if (pagination.loadMoreData && totalItemCount <= lastVisibleItem && !loading) {
                    loadPosts()
                }

                // The accumulated scroll is clamped to 0..400 so the header slides up by at most
                // 400 px. It comes back as soon as the user scrolls up: a running total of 450
                // becomes 400, and a following dy of -100 leaves 300.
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
            // This flag tells the collector to restart the adapter on the next non-empty list.
            reset = true
            reset()
        }
    }

    private fun loadPictureProfile() {
        val profilePicture = util.preferences?.getPreference("SMPROFILEPICTURE")
        if (!profilePicture.isNullOrEmpty()) {
            binding.imgAvatar.load(getDropboxURL(profilePicture)) {
                crossfade(true)
                // The second call overrides the first and sets a 300 ms crossfade.
                crossfade(300)
                error(R.drawable.ic_user_recycler)
                placeholder(R.drawable.ic_user_recycler)
            }
        }
    }

    private fun firsLoadCategory() {
        pagination = Pagination()

        (parentFragment as NotificationFragment).tokenComunication.observe(viewLifecycleOwner) { newToken ->
            if (!newToken.isNullOrEmpty()) {
                findCategory()
            }
        }
    }

    private fun firstLoadToPostAdapter() {
        this.pagination = Pagination()

        (parentFragment as NotificationFragment).tokenComunication.observe(viewLifecycleOwner) { newToken ->
            if (!newToken.isNullOrEmpty()) {
                referencesLoad()
                loadPosts()
            }
        }
    }

    fun loadPosts() {
        // Set before the request so that scroll and header taps do not start another one.
        loading = true
        // The user's own wall is queried by userId; the timeline is queried by referencesId.
        if (self) {
            val request = FindPostRequest(
                    userId = userId,
                    categorias = listCategoryId
            )

            findPosts(data = request)
        } else {
            val request = FindSendPostRequest(
                    reference = referencesId,
                    categorias = listCategoryId
            )

            findPosts(data = request)
        }
    }

    fun reset() {
        binding.sectionHead.animate().translationY(0f).setDuration(300).start()
        mScrollY = 0f
        // A fresh pagination is created with loadMoreData enabled so that scrolling can fetch
        // later pages again.
        pagination = Pagination(loadMoreData = true)

        // A new set forgets every id seen before the reset.
        processedIds = HashSet()

        loadPosts()
    }

    private fun loadAdapter() {
        // Keeps the current page and totalPage but re-enables loading more.
        this.pagination = Pagination(pagination.current, totalPage = pagination.totalPage, loadMoreData = true)
        rvAdapter = PostAdapter(this, this, this)
        binding.rvList.run {
            adapter = rvAdapter
            layoutManager = LinearLayoutManager(binding.rvList.context)
            setHasFixedSize(true)
        }
    }

    private fun bindStateFlowUpdates() {
        // This collector follows the fragment's lifecycle, not the view's, and it touches binding
        // and rvAdapter on each emission.
        lifecycleScope.launch {
            stateFlowPosts.collect { state ->
                if (state.adapterModelList.isNotEmpty()) {
                    // After a refresh the adapter is restarted before the new list is submitted,
                    // so old rows are not kept alongside the new ones.
                    if (reset) {
                        // Posts are flagged as read before they reach the adapter.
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
        // The listener is attached on the next pass of the view's message queue.
        rvPermission.post {
            rvPermission.setOnTouchListener { view, event ->
                view.parent.requestDisallowInterceptTouchEvent(true)
                // Returning false leaves the event to the RecyclerView's own handling.
                false
            }
        }
    }
}
