/*
 * Shows a teacher's class assignments as a collapsible tree grouped by campus, cycle, academic
 * degree and period, and lets the teacher start or finish an assignment or open its grades screen.
 * Loading runs from loadValidation through findTeacherTeaches to loadAdapterTree: each fetched
 * page is appended to listRecords, and the whole tree is rebuilt from all kept records. The scroll
 * listener asks for the next page when the end of the list is reached. Pull-to-refresh, a
 * successful start and any finish go through reset, which empties the list and loads again. Tree
 * row ids are '|'-joined id paths, which onTreeItemClick splits to recognise leaf rows and read
 * their ids.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.academic.TreeGroupTeacherTeachesAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.academic.TreeItemTeacherTeachesAdapter
import com.norvivel.schoolmanagerteacher.databinding.AcademicTeacherteachesLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.academic.AcademicDegreeTree
import com.norvivel.schoolmanagerteacher.models.adapters.academic.CampusTree
import com.norvivel.schoolmanagerteacher.models.adapters.academic.CycleTree
import com.norvivel.schoolmanagerteacher.models.adapters.academic.PeriodTree
import com.norvivel.schoolmanagerteacher.models.adapters.academic.TeacherTeachesTree
import com.norvivel.schoolmanagerteacher.models.adapters.academic.TreeAdapterModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindTeacherTeachesRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FinishTeacherTeachesRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.StartTeacherTeachesRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherTeachesResponse

import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the click listener for both tree adapters and for views; onItemGrpParentClick and
 * onClick have empty bodies, so only onTreeItemClick reacts to taps.
 */
class AcademicTeacherTeachesActivity : AppCompatActivity() , View.OnClickListener,
    TreeGroupTeacherTeachesAdapter.OnItemClickListener, TreeItemTeacherTeachesAdapter.OnItemClickListener {

    private lateinit var binding: AcademicTeacherteachesLayoutBinding
    /**
     * A new adapter is assigned on every reset and every tree rebuild. The scroll listener reads
     * its itemCount, so it has to be assigned before the list can scroll.
     */
    private lateinit var adapterTree: TreeGroupTeacherTeachesAdapter
    /**
     * Holds the page state from the last successful load. findTeacherTeaches reads getNextPage and
     * firtsLoad from it and replaces it after each page.
     */
    private var pagination = Pagination()
    /**
     * Records from every page loaded since the last first load. The tree is always rebuilt from
     * this whole list, not only from the newest page.
     */
    private val listRecords = arrayListOf<TeacherTeachesResponse>()
    val servicesWS = ServicesWS(this)
    private val util = Utilities( this )
    /**
     * Read from the stored preferences in init and sent with every find request.
     */
    private var TeacherID = ""
    private var dialog: Dialog? = null
    private var dialogView: View? = null
    var nameSchoolSubjectSelected: String = ""
    /**
     * Read from the launching intent on each resume and forwarded unchanged to the grades screen.
     */
    private var IsPrevious = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AcademicTeacherteachesLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        util.hasNavigationBar( binding.root )

        // The toolbar's navigation button goes through the back dispatcher, so it acts like the
        // system back action.
        binding.tbrApp.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Starts the first load. The scroll listener and refresh handler are attached after it,
        // while the request is still running in its coroutine.
        init()
        loadInfinityScroll()
        binding.swipeRefresh.setColorSchemeResources(R.color.swipeRefreshColor)
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.white)
        // Pulling to refresh drops all loaded pages and loads again through reset.
        binding.swipeRefresh.setOnRefreshListener { reset() }
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()

        IsPrevious = intent.getBooleanExtra("ISPREVIOUSUNITYFINALIZED", false)
    }

    private fun init(){
        // Sets the teacher id before the first request is built, because loadValidation reads
        // TeacherID each time it runs.
        TeacherID = util.preferences?.getPreference( "SMUSERID" ).toString()
        loadValidation()
    }

    /**
     * Clears the screen and loads again. It is used by pull-to-refresh and after start and finish
     * calls.
     */
    private fun reset(){
        pagination = Pagination()
        // Binding an empty adapter clears the visible tree at once, before the new data arrives.
        adapterTree = TreeGroupTeacherTeachesAdapter( this, arrayListOf(), this, this );
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapterTree
        pagination = Pagination()
        // The reload uses a fresh Pagination instead of the page state stored by the last load.
        loadValidation()
    }

    /**
     * Adds infinite scrolling and also limits pull-to-refresh to the top of the list.
     */
    private fun loadInfinityScroll(){

        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener(){

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager?
                if(pagination.loadMoreData){
                    layoutManager?.let {
                        // Requests the next page only when the last adapter row is fully visible.
                        // Each scroll event in that state calls loadValidation again.
                        if(it.findLastCompletelyVisibleItemPosition() == adapterTree.itemCount - 1 )
                            loadValidation()
                    }
                }
                // Refresh is enabled only while the first row is fully visible, so a downward
                // swipe in the middle of the list scrolls instead of refreshing.
                binding.swipeRefresh.isEnabled = layoutManager?.findFirstCompletelyVisibleItemPosition() == 0
            }
        })
    }

    /**
     * The single entry point for every load: init, reset and the scroll listener all call it. It
     * builds a new request from TeacherID each time, and the page to fetch comes only from
     * pagination.
     */
    fun loadValidation(){

        val request = FindTeacherTeachesRequest( TeacherID )
        findTeacherTeaches( request )
    }

    private fun findTeacherTeaches( request: FindTeacherTeachesRequest ){

        // ltoPause in the finally block below hides the loader again, whether the call succeeds or
        // fails.
        ltoPlay()
        val requestPagination =  PaginationRequest( pagination.getNextPage, "2000")
        // Names the related data the service should include with each record. loadAdapterTree
        // reads academicSetting with its campus, cycle, degree and period, plus schoolSubject and
        // academicGroup, to build the groups and titles.
        requestPagination.includesRelations = arrayListOf("SchoolSubject", "AcademicSetting", "AcademicSetting.Campus", "AcademicSetting.AcademicDegree", "AcademicSetting.SchoolGrade", "AcademicSetting.SchoolCycle", "AcademicSetting.Period", "ListTeacherTeachesLine",
                                                        "ListWeighing", "ListWeighing.ListWeighingLine", "ListWeighing.ListWeighingLine.EvaluationCriteria", "AcademicGroup", "StudyProgram", "StudyProgram.ListStudyProgramSchoolGradeOrder",
            "StudyProgramLine.TrainingField")
        request.isApp = true
        request.pagination = requestPagination

        // The service call runs on the IO dispatcher. Parsing and view updates run back in the
        // lifecycle scope, whose coroutines are cancelled with the activity.
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { servicesWS.teacherTeachesService().find(request) }
                // The body is parsed before the status is checked, so code and message are also
                // available for an error response.
                val data = util.gson.fromJson( response.result, BaseResponse::class.java )

                if( response.status == HttpStatusCode.OK ){

                    // Only code "999" is treated as a result with records. Any other code in an OK
                    // response is shown through messageStatusCodeSM with the server's message.
                    if( data.code == "999" ){

                        // Serialising records back to JSON and parsing them again turns them into
                        // a typed array of TeacherTeachesResponse.
                        val listTT = util.gson.fromJson(
                            util.gson.toJson(data.records),
                            Array<TeacherTeachesResponse>::class.java
                        )
                        // The records of every loaded page are kept and the tree is rebuilt from
                        // all of them. A first load starts the kept records over.
                        if( pagination.firtsLoad ){
                            listRecords.clear()
                        }
                        listRecords.addAll( listTT )
                        // Rebuilds the entire tree, including records from earlier pages, every
                        // time a page arrives.
                        loadAdapterTree( listRecords.toTypedArray() )

                        // The page state is replaced with the server's current and total pages,
                        // and firtsLoad is cleared so later pages are added to the kept records.
                        pagination = Pagination(data.currentPage, TotalPage = data.totalPages, FirtsLoad = false)

                    }else
                        util.resolverMessage?.messageStatusCodeSM( data.code, data.message )
                }else {
                    // When a failed response carries no code, the message comes from the HTTP
                    // status. Otherwise the server's code and message are shown.
                    if( data.code.isNullOrEmpty() ){
                        util.resolverMessage?.messageStatusCode( response.status  )
                    }else
                        util.resolverMessage?.messageStatusCodeSM( data.code, data.message )
                }

            }catch (e: Exception){ util.resolverMessage?.messageStatusCodeSM() }
            finally { ltoPause() }
        }
    }

    /**
     * status true starts the assignment and false finishes it. Start takes a list of ids, which
     * here always holds the single id; finish takes the id directly.
     */
    private fun statusTeacherteaches( id: String, status: Boolean = true ){
        val ids = mutableListOf(id)
        if(status){
            startTeacherTeaches(StartTeacherTeachesRequest(ids))
        }else {
            finishTeacherTeaches(FinishTeacherTeachesRequest(id))
        }
    }

    /**
     * Sends the start request. On code "999" it shows the result message and reloads the whole
     * list through reset, so the leaf's initiated flag is refreshed.
     */
    private fun startTeacherTeaches( request: StartTeacherTeachesRequest){

        ltoPlay()
        lifecycleScope.launch {
            try {
                val response =
                    withContext(Dispatchers.IO) { servicesWS.teacherTeachesService().StartTeacherTeaches(request) }
                val data =
                    util.gson.fromJson(response.result, MessageValidationResponse::class.java)

                // Error handling follows the same rules as findTeacherTeaches, but only the code
                // is passed on, without a message.
                if (response.status == HttpStatusCode.OK) {
                    if (data.code == "999"){
                        util.resolverMessage?.messageStatusCodeSM( data.code )
                        reset()
                    }
                    else
                        util.resolverMessage?.messageStatusCodeSM(data.code)
                } else {
                    if (data.code.isNullOrEmpty())
                        util.resolverMessage?.messageStatusCode(response.status)
                    else
                        util.resolverMessage?.messageStatusCodeSM(data.code)
                }
            } catch (e: Exception) { util.resolverMessage?.messageStatusCodeSM(); reset() }
            finally { ltoPause() }
        }
    }

    /**
     * Sends the finish request and reports the result the same way as startTeacherTeaches. Its
     * finally block calls reset after every outcome, including errors.
     */
    private fun finishTeacherTeaches( request : FinishTeacherTeachesRequest){

            ltoPlay()
            lifecycleScope.launch {
                try {
                    val response =
                        withContext(Dispatchers.IO) { servicesWS.teacherTeachesService().FinalizeTeacherTeaches(request) }
                    val data =
                        util.gson.fromJson(response.result, MessageValidationResponse::class.java)

                    if (response.status == HttpStatusCode.OK) {
                        if (data.code == "999"){
                            util.resolverMessage?.messageStatusCodeSM( data.code )
                            reset()
                        }
                        else
                            util.resolverMessage?.messageStatusCodeSM(data.code)
                    } else {
                        if (data.code.isNullOrEmpty())
                            util.resolverMessage?.messageStatusCode(response.status)
                        else
                            util.resolverMessage?.messageStatusCodeSM(data.code)
                    }

                } catch (e: Exception) {
                    util.resolverMessage?.messageStatusCodeSM()
                } finally {
                    ltoPause()
                    reset()
                }
            }
    }

    /**
     * Shows the loading overlay and starts its animation. It is paired with ltoPause in each
     * request's finally block.
     */
    private fun ltoPlay(){
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
    }

    private fun ltoPause(){
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility = View.GONE
        // Also stops the swipe-refresh spinner, so a refresh started by pulling ends when its load
        // ends.
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Groups records into campus, cycle, academic degree, period and assignment nodes, then
     * flattens that hierarchy into TreeAdapterModel rows for the adapter. For each record it
     * searches the existing nodes level by level. At the first level with no matching id, it
     * creates a new branch from that level down to the leaf. Matching at each level looks only
     * inside the parent found one level up.
     */
    private fun loadAdapterTree( listTT: Array<TeacherTeachesResponse> ){

        val listCampus = arrayListOf<CampusTree>()
        listTT.forEach {

            if( it.idTeacherTeaches == "0b36c48f-1229-44e5-b37f-6ed0236ac7d5"){
                Log.d("devuser", "aca devuser")
            }

            val academicSetting = it.academicSetting
            // Kotlin's plus on a nullable String turns null into the text "null", which the next
            // line strips from the grade part. For example, grade "3rd" with no group gives "3rd
            // null", and a subject "Math" then gives "Math / 3rd ".
            val schoolGrade = academicSetting?.schoolGrade?.description.plus(" ").plus(it.academicGroup?.description)
            val nameSchoolSubject = it.schoolSubject?.name.plus(" / ").plus(schoolGrade.replace("null", ""))

            // A record without an academicSetting adds nothing to the tree.
            if (academicSetting != null) {
                val campus = arrayListOf<CampusTree>()
                // The matching campuses are collected only to test whether one already exists.
                listCampus.forEach { item ->
                    if (item.idCampus == academicSetting.campusId)
                        campus.add(item)
                }

                if (campus.size > 0) {
                    // This cannot return -1, because campus.size > 0 was checked with the same
                    // predicate.
                    val index = listCampus.indexOfFirst { item -> item.idCampus == academicSetting.campusId }
                    val cycle = listCampus[index].listCycle?.let {
                        val listCycle = arrayListOf<CycleTree>()
                        it.forEach {
                            // The ids are compared as toString results. A null cycle id becomes
                            // the text "null", so all records without a cycle group under the same
                            // node.
                            if (it.idCycle == academicSetting.schoolCycle?.idSchoolCycle.toString())
                                listCycle.add(it)
                        }
                        listCycle.size
                    }

                    // Every node built in this method gets a non-null child list, so listCycle and
                    // the lower lists read with !! below are set for every node.
                    if (cycle!! > 0) {

                        // This index is found, because the count above used the same predicate and
                        // was above zero.
                        var indexCycle: Int? = listCampus[index].listCycle?.indexOfFirst {  item -> item.idCycle == academicSetting.schoolCycle?.idSchoolCycle.toString() }
                        val academicDegree = listCampus[index].listCycle!![indexCycle!!].listAcademicDegree?.let {
                            val listAcademicDegree = arrayListOf<AcademicDegreeTree>()
                            it.forEach {
                                if (it.idAcademicDegree == academicSetting.academicDegree?.idAcademicDegree.toString())
                                    listAcademicDegree.add(it)
                            }
                            listAcademicDegree.size
                        }

                        if (academicDegree!! > 0) {

                            // Found for the same reason as indexCycle: the degree count above used
                            // the same predicate.
                            var indexAcademicDegree: Int? = listCampus[index].listCycle!![indexCycle]
                                .listAcademicDegree?.indexOfFirst { item -> item.idAcademicDegree == academicSetting.academicDegree?.idAcademicDegree.toString() }
                            val listPeriod = listCampus[index].listCycle!![indexCycle]
                                .listAcademicDegree!![indexAcademicDegree!!]
                                .listPeriod?.let {
                                    val list = arrayListOf<PeriodTree>()
                                    it.forEach {
                                        if (it.idPeriod == academicSetting.period?.idPeriod.toString()) {
                                            list.add(it)
                                        }
                                    }
                                    list.size
                                }

                            if (listPeriod!! > 0) {
                                var indexPeriod: Int? = listCampus[index]
                                    .listCycle!![indexCycle]
                                    .listAcademicDegree!![indexAcademicDegree]
                                    .listPeriod?.indexOfFirst { item -> item.idPeriod == academicSetting.period?.idPeriod.toString() }
                                // Collects the leaves already in this period that have the
                                // record's idTeacherTeaches.
                                val listTeacherTeaches = listCampus[index]
                                    .listCycle!![indexCycle]
                                    .listAcademicDegree!![indexAcademicDegree]
                                    .listPeriod!![indexPeriod!!]
                                    .listTeacherTeaches?.let { items ->
                                        val list = arrayListOf<TeacherTeachesTree>()
                                        items.forEach { item ->
                                            if (item.idTeacherTeaches == it.idTeacherTeaches)
                                                list.add(item)
                                        }
                                        list
                                    }
                                // A leaf is added only when none with the same id exists. For
                                // example, two records with id T1 in one period give one leaf,
                                // which keeps the first record's description and JSON.
                                if (listTeacherTeaches!!.size <= 0) {
                                    listCampus[index]
                                        .listCycle!![indexCycle]
                                        .listAcademicDegree!![indexAcademicDegree]
                                        .listPeriod!![indexPeriod]
                                        .listTeacherTeaches?.add(
                                            TeacherTeachesTree(
                                                idTeacherTeaches = it.idTeacherTeaches,
                                                idAcademicSetting = it.academicSettingId,
                                                description = nameSchoolSubject,
                                                value = util.gson.toJson(it),
                                                unitMonitor = it.unitMonitor
                                            )
                                        )
                                }
                            } else {
                                // create new one
                                val listTeacherTeaches = arrayListOf<TeacherTeachesTree>()
                                // value keeps the whole record as JSON. onTreeItemClick later
                                // reads initiated from it and forwards it as SMJSONEXTRA.
                                val json = util.gson.toJson(it)
                                listTeacherTeaches.add(
                                    TeacherTeachesTree(
                                        idTeacherTeaches = it.idTeacherTeaches,
                                        idAcademicSetting = it.academicSettingId,
                                        description = nameSchoolSubject,
                                        value = json,
                                        unitMonitor = it.unitMonitor
                                    )
                                )
                                // The degree exists but has no matching period, so a new period
                                // holding just this leaf is added to it.
                                listCampus[index].listCycle!![indexCycle]
                                    .listAcademicDegree!![indexAcademicDegree]
                                    .listPeriod?.add(PeriodTree(
                                        idPeriod = academicSetting.period?.idPeriod.toString(),
                                        descriptionPeriod = academicSetting.period?.description.toString(),
                                        listTeacherTeaches = listTeacherTeaches
                                    ))
                            }
                        } else {
                            // create new Degree Academic
                            val listPeriods = arrayListOf<PeriodTree>()
                            val listTeacherTeaches = arrayListOf<TeacherTeachesTree>()
                            val json = util.gson.toJson(it)
                            listTeacherTeaches.add(
                                TeacherTeachesTree(
                                    idTeacherTeaches = it.idTeacherTeaches,
                                    idAcademicSetting = it.academicSettingId,
                                    description = nameSchoolSubject, value = json,
                                    unitMonitor = it.unitMonitor
                                )
                            )
                            listPeriods.add(
                                PeriodTree(
                                    idPeriod = academicSetting.period?.idPeriod.toString(),
                                    descriptionPeriod = academicSetting.period?.description.toString(),
                                    listTeacherTeaches = listTeacherTeaches
                                )
                            )
                            // The cycle exists but has no matching degree, so a degree with one
                            // period and one leaf is added to it.
                            listCampus[index].listCycle!![indexCycle].listAcademicDegree?.add(
                                AcademicDegreeTree(
                                    idAcademicDegree = academicSetting.academicDegree?.idAcademicDegree.toString(),
                                    descriptionAcademicDegree = academicSetting.academicDegree?.name.toString(),
                                    listPeriod = listPeriods
                                )
                            )
                        }
                    } else {
                        // create new Cycle
                        val listAcademicDegree = arrayListOf<AcademicDegreeTree>()
                        val listPeriods = arrayListOf<PeriodTree>()
                        val listTeacherTeaches = arrayListOf<TeacherTeachesTree>()
                        val json = util.gson.toJson(it)
                        listTeacherTeaches.add(
                            TeacherTeachesTree(
                                idTeacherTeaches = it.idTeacherTeaches,
                                idAcademicSetting = it.academicSettingId,
                                description = nameSchoolSubject,
                                value = json,
                                unitMonitor = it.unitMonitor
                            )
                        )
                        listPeriods.add(
                            PeriodTree(
                                idPeriod = academicSetting.period?.idPeriod.toString(),
                                descriptionPeriod = academicSetting.period?.description.toString(),
                                listTeacherTeaches = listTeacherTeaches
                            )
                        )
                        listAcademicDegree.add(
                            AcademicDegreeTree(
                                idAcademicDegree = academicSetting.academicDegree?.idAcademicDegree.toString(),
                                descriptionAcademicDegree = academicSetting.academicDegree?.name.toString(),
                                listPeriod = listPeriods
                            )
                        )
                        // The campus exists but has no matching cycle, so a full cycle branch down
                        // to this leaf is added to it.
                        listCampus[index].listCycle?.add(
                            CycleTree(
                                idCycle = academicSetting.schoolCycle?.idSchoolCycle.toString(),
                                descriptionCycle = academicSetting.schoolCycle?.description.toString(),
                                listAcademicDegree = listAcademicDegree
                            )
                        )
                    }
                } else {
                    // create new Campus
                    val listCycles = arrayListOf<CycleTree>()
                    val listAcademicDegree = arrayListOf<AcademicDegreeTree>()
                    val listPeriods = arrayListOf<PeriodTree>()
                    val listTeacherTeaches = arrayListOf<TeacherTeachesTree>()
                    val json = util.gson.toJson(it)
                    listTeacherTeaches.add(
                        TeacherTeachesTree(
                            idTeacherTeaches = it.idTeacherTeaches,
                            idAcademicSetting = it.academicSettingId,
                            description = nameSchoolSubject, value = json,
                            unitMonitor = it.unitMonitor
                        )
                    )
                    listPeriods.add(
                        PeriodTree(
                            idPeriod = academicSetting.period?.idPeriod.toString(),
                            descriptionPeriod = academicSetting.period?.description.toString(),
                            listTeacherTeaches = listTeacherTeaches
                        )
                    )
                    listAcademicDegree.add(
                        AcademicDegreeTree(
                            idAcademicDegree = academicSetting.academicDegree?.idAcademicDegree.toString(),
                            descriptionAcademicDegree = academicSetting.academicDegree?.name.toString(),
                            listPeriod = listPeriods
                        )
                    )
                    listCycles.add(
                        CycleTree(
                            idCycle = academicSetting.schoolCycle?.idSchoolCycle.toString(),
                            descriptionCycle = academicSetting.schoolCycle?.description.toString(),
                            listAcademicDegree = listAcademicDegree
                        )
                    )

                    // No campus matched, so a new top-level branch is built. Campuses, like all
                    // levels, keep the order in which they first appear in the records.
                    listCampus.add(
                        CampusTree(
                            idCampus = academicSetting.campusId.toString(),
                            descriptionCampus = academicSetting.campus?.nameCampus.toString(),
                            listCycle = listCycles
                        )
                    )
                }
            }
        }

        // Flattens the hierarchy into adapter rows. Each row's id is the '|'-joined path of ids
        // down to it, so the number of parts identifies the level.
        val listTreeModel = arrayListOf<TreeAdapterModel>()
        listCampus.let {
            listCampus.forEach { campus ->
                // campus
                val listCycle = arrayListOf<TreeAdapterModel>()
                campus.listCycle!!.forEach { cycle ->
                    // cycle
                    val listAcademicDegree = arrayListOf<TreeAdapterModel>()
                    cycle.listAcademicDegree!!.forEach { academicDegree ->
                        // academic degree
                        val listPeriod = arrayListOf<TreeAdapterModel>()
                        academicDegree.listPeriod!!.forEach { period ->
                            // period
                            val listTeacherTeaches = arrayListOf<TreeAdapterModel>()
                            period.listTeacherTeaches!!.forEach { teacherTeaches ->
                                // teacherteaches
                                val key = "${campus.idCampus}|${cycle.idCycle}|${academicDegree.idAcademicDegree}|${period.idPeriod}|${teacherTeaches.idAcademicSetting}|${teacherTeaches.idTeacherTeaches}"
                                listTeacherTeaches.add(TreeAdapterModel(key, teacherTeaches.description, null, teacherTeaches.value, false, isSubGroup = false, unitMonitor = teacherTeaches.unitMonitor ))
                            }
                            // Only leaves are sorted, by title. Every other level keeps its
                            // insertion order.
                            if (listTeacherTeaches.size > 1)
                                listTeacherTeaches.sortBy { a -> a.title }

                            // Period rows have four parts, an empty value and isSubGroup false,
                            // like the leaves.
                            val key = "${campus.idCampus}|${cycle.idCycle}|${academicDegree.idAcademicDegree}|${period.idPeriod}"
                            listPeriod.add( TreeAdapterModel( key, period.descriptionPeriod, listTeacherTeaches, "", false, isSubGroup = false) )
                        }
                        // Degree rows have three parts and are marked as subgroups.
                        val key = "${campus.idCampus}|${cycle.idCycle}|${academicDegree.idAcademicDegree}"
                        listAcademicDegree.add( TreeAdapterModel( key, academicDegree.descriptionAcademicDegree, listPeriod, isSubGroup = true) )
                    }
                    // Cycle rows have two parts and are marked as subgroups.
                    val key = "${campus.idCampus}|${cycle.idCycle}"
                    listCycle.add( TreeAdapterModel( key, cycle.descriptionCycle, listAcademicDegree, isSubGroup = true) )
                }

                // Campus rows use the bare campus id as their key.
                listTreeModel.add( TreeAdapterModel( campus.idCampus, campus.descriptionCampus, listCycle, isSubGroup = true) )
            }
        }

        // A new adapter and layout manager replace the old ones each time, instead of updating the
        // existing adapter.
        adapterTree = TreeGroupTeacherTeachesAdapter(this, listTreeModel, this, this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapterTree
    }

    override fun onItemGrpParentClick(v: View, position: Int, obj : TreeAdapterModel ) {

    }

    /**
     * A tap on a leaf's icon toggles the assignment's state. Any other tap opens
     * AcademicSubjectGradeActivity for the row.
     */
    override fun onTreeItemClick(v: View, position: Int, obj: TreeAdapterModel) {
        // The number of parts tells the row's level, and only leaf rows have six parts.
        val data = obj.id.split("|")
        // The leaf's clock icon starts the class, or finishes it once it has started.
        if (v.id == R.id.imgIcon && data.size == 6) {
            // initiated is read from the JSON stored in the leaf's value. A false value sends
            // status true, which starts the assignment; a true value finishes it.
            statusTeacherteaches(data[5], !util.gson.fromJson(obj.value, TeacherTeachesResponse::class.java).initiated)
            return
        }

        // Rows that are not leaves open the next screen with both ids left as empty strings.
        var idAcademicSetting = ""
        var idTeacherTeaches = ""
        if( data.size == 6 ){
            idAcademicSetting = data[4]
            idTeacherTeaches = data[5]
        }
        val intent = Intent(this, AcademicSubjectGradeActivity::class.java)
        intent.putExtra("SMTEACHERTEACHESID", idTeacherTeaches )
        intent.putExtra("SMACADEMICSETTINGID", idAcademicSetting)
        intent.putExtra("SMJSONEXTRA", obj.value)
        intent.putExtra("SMNAMESCHOOLSUBJECT", obj.title)
        // Passes on the flag that onResume read from this activity's own intent.
        intent.putExtra("ISPREVIOUSUNITYFINALIZED", IsPrevious)
        startActivity(intent)
    }

    override fun onClick(v: View?) {
    }
}
