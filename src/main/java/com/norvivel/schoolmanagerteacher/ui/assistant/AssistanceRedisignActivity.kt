/*
 * Runs a teacher's attendance screen for one class. It loads the selectable attendance statuses,
 * then the class's students, then any attendance record already saved for the selected day, and
 * shows one row per student whose status cycles on tap. Rows live in listMapper, and each holds an
 * indexSelected equal to a status position in statusAssitanceList. Saving turns each row's
 * position back into a status id and either updates the existing record or creates one, chosen by
 * existsAssistance. After a save that returns code "999", an employee attendance is also sent when
 * a diary entry came with the intent. Insignias come from a per-teacher catalog shown in a bottom
 * sheet and are applied either to one row or, through globalInsignia, to every row.
 */
package com.norvivel.schoolmanagerteacher.ui.assistant

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.assistance.listItemAssistanceRedisignAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.insignia.ListInsigniaAdapter
import com.norvivel.schoolmanagerteacher.databinding.AssistanceRedisignLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.capitalized
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.assitance.AdapterAsistanceItemGroupModel
import com.norvivel.schoolmanagerteacher.models.adapters.assitance.AdapterStatusAsistanceItemModel
import com.norvivel.schoolmanagerteacher.models.adapters.diary.AdapterDiaryWeekModel
import com.norvivel.schoolmanagerteacher.models.adapters.insignia.InsigniaModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.AddDefaultAlumnInsigniaRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.CreateAsistanceAlumnInsigniaRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.CreateAssistanceEmployeeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAssistanceAlumnsRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAssistanceRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindTeacherInsigniaRequest
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnTeachesRequest
import com.norvivel.schoolmanagerteacher.services.request.assistance.alumn.CreateAssistanceLineRequest
import com.norvivel.schoolmanagerteacher.services.request.assistance.alumn.CreateAssistanceRequest
import com.norvivel.schoolmanagerteacher.services.request.assistance.alumn.DeleteAssistanceRequest
import com.norvivel.schoolmanagerteacher.services.request.assistance.alumn.UpdateAssistanceLineRequest
import com.norvivel.schoolmanagerteacher.services.request.assistance.alumn.UpdateAssistanceRequest
import com.norvivel.schoolmanagerteacher.services.request.configuration.ConfigurationRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.AssistanceResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.StatusAssitanceResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherInsigniaResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherTeachesLineResponse
import com.norvivel.schoolmanagerteacher.services.response.alumn.AlumnResponse
import com.norvivel.schoolmanagerteacher.services.response.configuration.ConfigurationResponse
import com.norvivel.schoolmanagerteacher.services.response.diary.EmployeeWorkScheduleLineResponse
import com.norvivel.schoolmanagerteacher.services.response.diary.EmployeeWorkScheduleLocationResponse
import com.norvivel.schoolmanagerteacher.ui.insignia.InsigniaActivity
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Listens both for student rows and for insignia tiles. The onItemInsigniaClick overload that
 * takes an AdapterAsistanceItemGroupModel opens the catalog for one row. The overload that takes
 * an InsigniaModel handles a tile tap inside the open sheet.
 */
class AssistanceRedisignActivity : AppCompatActivity(),
    View.OnClickListener,
    listItemAssistanceRedisignAdapter.OnItemCLickListener,
    ListInsigniaAdapter.OnItemCLickListener,
    View.OnLongClickListener {

    /**
     * Selectable statuses sorted by position, without the one named "Salida". A row's
     * indexSelected and indexAssistantGlobal hold one of these positions, not a list index. The
     * cycling code wraps back to 1 once the value passes the list size, so positions are expected
     * to run from 1 to size.
     */
    var statusAssitanceList: MutableList<AdapterStatusAsistanceItemModel> = mutableListOf()
    /**
     * Paging state for the student list. Its firtsLoad flag chooses between binding a new adapter
     * and appending to the current one, and its loadMoreData flag gates the scroll listener. It is
     * replaced after each successful student load.
     */
    private var pagination: Pagination = Pagination()
    /**
     * When true, names are built surname first, so the alphabetical sort by title orders students
     * by surname.
     */
    private var IsGrouped:Boolean = false
    private lateinit var adapter: listItemAssistanceRedisignAdapter
    private lateinit var binding: AssistanceRedisignLayoutBinding
    /**
     * Class, teacher and academic setting ids read in Init. TeacherTeachesID scopes every student,
     * record and insignia request.
     */
    private var TeacherTeachesID: String =  ""
    private var TeacherTeachesLineID: String =  ""
    private var TeacherID: String =  ""
    /**
     * Sent as the classroom of a new record. It is only ever assigned null in this class.
     */
    private var ClassRoomID: String? =  null
    private var AcademicSettingID: String =  ""
    private var classsList: MutableList<TeacherTeachesLineResponse> = mutableListOf()
    /**
     * Lines of the record being created. The list is rebuilt from scratch on every create save.
     */
    private var assistanceList: MutableList<CreateAssistanceLineRequest> = mutableListOf()
    private var assistanceListUpdate: MutableList<UpdateAssistanceRequest> = mutableListOf()
    /**
     * Read from the ISRANGEAREAVALID extra. When false, validCHeckRange only shows message "003"
     * and sends no employee attendance.
     */
    private var rangeValid: Boolean = false
    /**
     * Text of the date label, set to today on start and changed when a date is picked.
     */
    private var date: String = ""
    /**
     * Position of the status that crdSelectAll applies to all rows. The same position's title and
     * color are shown in txtAssistance.
     */
    private var indexAssistantGlobal:Int = 1
    /**
     * One model per student on screen. Each holds the chosen status position, a saved flag,
     * defaulter flags and insignias, and is the source for every save request.
     */
    private var listMapper: MutableList<AdapterAsistanceItemGroupModel> = mutableListOf()
    var servicesWS: ServicesWS = ServicesWS(this)
    /**
     * Supplies the shared Gson, preferences, date formatters, calendars and resolverMessage that
     * every request here relies on.
     */
    private var util: Utilities = Utilities(this)
    private var dayAssitancIsValid:Boolean = false
    /**
     * The record found for the selected date, and whether one was found. Together they make
     * addValidation update instead of create, and they let confirmDeleteAssistance send a delete.
     */
    private var Assistance: AssistanceResponse = AssistanceResponse()
    private var existsAssistance:Boolean = false
    private var statusAssitandeId: String = ""
    /**
     * Diary entry parsed from SMJSONEXTRA. It stays null when that extra is missing, which turns
     * off the employee attendance step after saves.
     */
    private var diaryWeekModel: AdapterDiaryWeekModel? = null
    /**
     * Value of the DEFAULTER_ALUMN configuration. When true, rows flagged as defaulter keep their
     * status during bulk changes and single-row taps.
     */
    private var defaulter: Boolean = false
    /**
     * Taken from the loaded record. When true, the save and delete buttons stay disabled after
     * each request.
     */
    private var unityFinalAssistance: Boolean = false
    private var hasPermissionValid: Boolean = false
    private var currentIdAlumnInsignia: String = ""
    private var radiusLocation: Int = 0
    private var locationsW: MutableList<EmployeeWorkScheduleLocationResponse> = mutableListOf()
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var dialog: Dialog
    private lateinit var adapterInsignia: ListInsigniaAdapter
    /**
     * Insignias picked in the toolbar sheet. They are copied to every row when imgInsignia is
     * tapped.
     */
    private var globalInsignia: MutableList<InsigniaModel> = mutableListOf()
    private lateinit var rvListInsignia: RecyclerView
    /**
     * The teacher's insignia catalog shown in the bottom sheet. The sheet's adapter works on this
     * same list, so check marks set in the sheet stay on these items until filters clears them.
     */
    private var lstInsigniaMapper: MutableList<InsigniaModel> = mutableListOf()
    private var dialogSheet: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any view is touched. The delete card stays hidden until
        // findAssistance finds a saved record.
        binding = AssistanceRedisignLayoutBinding.inflate(layoutInflater)
        binding.crdImgDelete.visibility = View.GONE
        setContentView(binding.root)
        util.hasNavigationBar(binding.root)
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // Gives the lateinit insignia adapter a value before any sheet opens, because a tile tap
        // calls it directly.
        adapterInsignia = ListInsigniaAdapter(mutableListOf(), this)

        binding.tbrApp.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Cycles the global status and applies it to the rows. Example with three statuses at
        // positions 1 to 3: from 3 the value becomes 4, which is over the size, so it wraps to 1.
        // With DEFAULTER_ALUMN on, only rows whose defaulter is exactly false take the new status,
        // so rows with true or null keep theirs. With the setting off, every row changes.
        binding.crdSelectAll.setOnClickListener{
            indexAssistantGlobal ++
            if (indexAssistantGlobal > statusAssitanceList.size)
            {
                indexAssistantGlobal = 1
            }
            // Looks the status up by position rather than by index. If no status has that
            // position, the label keeps its previous text and color.
            statusAssitanceList.find {
                it.position == indexAssistantGlobal
            }?.apply {
                binding.txtAssistance.setTextColor(Color.parseColor(this.color))
                binding.txtAssistance.text = this.title
            }
            listMapper.forEach{
                if (defaulter)
                {
                    if (it.defaulter == false)
                    {
                        it.indexSelected = indexAssistantGlobal
                    }
                }else{
                    it.indexSelected = indexAssistantGlobal
                }
            }
            // Clears the list first, then binds a fresh adapter over listMapper, so every row is
            // redrawn with the new selection.
            loadAdapterClear()
            loadAdapter(listMapper)
        }
        loadInfinityScroll()
        // Loads DEFAULTER_ALUMN alongside the status load started by Init. Rows capture the
        // defaulter value that is current when they are built.
        findConfiguration()
        Init()
        InitAssitanceEmployee()
        // Kept off until students load, since a save is built from the rows.
        binding.fabAssitanceCreate.isEnabled = false
        binding.fabAssitanceCreate.setOnClickListener{
            confirmSaveAssistance()
        }
        // Hidden until the first successful student load makes it visible.
        binding.rvList.visibility = View.INVISIBLE
        binding.swipRefreshAssist.setColorSchemeResources(R.color.swipeRefreshColor)
        binding.swipRefreshAssist.setProgressBackgroundColorSchemeResource(R.color.white)
        // Pull to refresh restarts the whole chain: statuses, then students, then the saved
        // record. The spinner stops when ltoPause runs at the end of findAssistance.
        binding.swipRefreshAssist.setOnRefreshListener {
            reset()
            loadAdapterClear()
        }

        // Delete always asks for confirmation first, and it only sends a request when a record
        // exists for the date.
        binding.crdImgDelete.setOnClickListener{
            confirmDeleteAssistance()
        }

        // Flips surname-first naming and reloads the students. Rows are rebuilt, so unsaved status
        // taps and unsaved insignias give way to whatever findAssistance restores from the saved
        // record.
        binding.tvOrder.setOnClickListener{
            IsGrouped = !IsGrouped
            loadValidation()
        }

        // Registers the date picker and shows today's label. Requests take their date from
        // util.currentCalendarLocalDefault, not from this label.
        calendar()
        date = util.dateTimeUtil.getDateNow_2()
        binding.txtShowDate.text = date
        buttonTbrAction()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the insignia catalog every time the screen comes back, so insignias created in
        // InsigniaActivity appear in the next sheet that opens.
        refreshLoadInsignia()
    }

    /**
     * Brings the screen back to its first-load state and refetches. The status list gets a new
     * empty instance and the paging state goes back to a default Pagination before
     * findStatusAssitance starts the chain again.
     */
    private fun reset() {
        binding.fabAssitanceCreate.isEnabled = false
        TeacherTeachesLineID = ""
        ClassRoomID = null
        statusAssitanceList = mutableListOf()
        // The new empty adapter also becomes the adapter field, so the scroll listener sees zero
        // items until rows are loaded again.
        adapter = listItemAssistanceRedisignAdapter(mutableListOf(), this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        pagination = Pagination()
        findStatusAssitance()
    }

    /**
     * Reads the ids that scope every request, then starts the status load that chains into the
     * student load. getStringExtra returns null for a missing extra, and toString() on null gives
     * the text "null", so a missing id is sent as that text instead of failing. Any exception is
     * swallowed and leaves the screen without data.
     */
    fun Init(){
        try {
            var intent = intent
            TeacherID = util.preferences?.getPreference("SMUSERID").toString()
            AcademicSettingID = intent.getStringExtra("SMACADEMICSETTINGID").toString()
            TeacherTeachesID = intent.getStringExtra("SMTEACHERTEACHESID").toString()
            binding.tbrApp.title = (intent.getStringExtra("SMNAMESCHOOLSUBJECT").toString())
            findStatusAssitance()
        } catch (ex: Exception) {

        }
    }

    /**
     * A missing SMJSONEXTRA becomes the text "null", and Gson parses that to null, so
     * diaryWeekModel stays null and no employee attendance follows a save. ISRANGEAREAVALID
     * defaults to false when absent.
     */
    fun InitAssitanceEmployee()
    {
        try {
            var intent = intent
            val jsonExtra = intent.getStringExtra("SMJSONEXTRA").toString()
            rangeValid = intent.getBooleanExtra("ISRANGEAREAVALID", false)
            diaryWeekModel = util.gson.fromJson(jsonExtra, AdapterDiaryWeekModel::class.java)
        } catch (ex: Exception) {

        }
    }

    /**
     * Starts loadValidation when the last adapter item is completely visible and
     * pagination.loadMoreData is true. The cast allows a null layout manager, and in that case
     * nothing happens.
     */
    private fun loadInfinityScroll() {
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (pagination.loadMoreData) {
                    layoutManager?.let {
                        val lastVisibleItemPosition = it.findLastCompletelyVisibleItemPosition()
                        // Example: with 20 items, a last completely visible position of 19
                        // triggers the load.
                        if (lastVisibleItemPosition == adapter.itemCount - 1) {
                            loadValidation()
                        }
                    }
                }
            }
        })
    }

    /**
     * Replaces both the layout manager and the adapter, which resets the scroll position. It also
     * stores the new adapter in the field that onItemAssitanceClick and the scroll listener use.
     */
    fun loadAdapter(list: MutableList<AdapterAsistanceItemGroupModel>) {
        adapter = listItemAssistanceRedisignAdapter(list, this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
    }

    /**
     * Shows an empty list without touching the adapter field, so that field keeps pointing to the
     * previous row adapter until loadAdapter runs.
     */
    fun loadAdapterClear() {
        val list: MutableList<AdapterAsistanceItemGroupModel> = mutableListOf()
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = listItemAssistanceRedisignAdapter(list, this)
    }

    override fun onClick(v: View?) {
        when (v?.id ?: return) {
        }
    }

    /**
     * Starts a student load for the class with the ids read in Init. The chain it starts ends in
     * findAssistance for the selected date.
     */
    fun loadValidation() {
        findAlumnTeacherTeaches(
            FindAlumnTeachesRequest(TeacherTeachesID, TeacherID, "", AcademicSettingID)
        )
    }

    /**
     * Loads up to 100 statuses from page 1 and drops the one named Salida. It sorts the rest by
     * position and makes the lowest position the default. The student load starts only afterwards,
     * because every row is built with statusAssitanceList. If no status is left, first() throws
     * NoSuchElementException, and the catch hides the loader and shows the exception message.
     */
    private fun findStatusAssitance() {
        val pagination = PaginationRequest("1", "100")
        val findAssistance = FindAssistanceRequest("", "", pagination)

        lifecycleScope.launch {
            try {
                // The request runs on the IO dispatcher, and the rest of the block resumes on the
                // main thread, where the views are updated.
                val response = withContext(Dispatchers.IO) {
                    this@AssistanceRedisignActivity.requestStatusAssistance(
                        requestParameters = findAssistance
                    )
                }
                // The body is parsed as BaseResponse before the HTTP status is checked, so the
                // error branches can also read its code and message.
                val responseResult =
                    util.gson.fromJson(
                        response!!.result,
                        BaseResponse::class.java
                    )
                when (response!!.status) {
                    HttpStatusCode.OK -> when (responseResult!!.code) {
                        "999" -> {
                            // records is serialized back to JSON and parsed again as a typed
                            // array. The same step appears in every list request here.
                            val jsonSring = util.gson.toJson(responseResult.records!!)
                            val status =
                                util.gson.fromJson(
                                    jsonSring,
                                    Array<StatusAssitanceResponse>::class.java
                                )
                            var list = mutableListOf<AdapterStatusAsistanceItemModel>()
                            status.forEach{ it ->
                                // The exit status is not offered as a selectable assistance status
                                if (it.name != "Salida") {
                                    list.add(
                                        AdapterStatusAsistanceItemModel(
                                            it.idStatusAssistance,
                                            it.name,
                                            it.position,
                                            it.color
                                        )
                                    )
                                }
                            }
                            // Appends rather than replaces. reset gives a new empty list before
                            // each reload, so entries are not repeated across pull-to-refresh.
                            statusAssitanceList.addAll(list)
                            if (statusAssitanceList.size > 1) {
                                statusAssitanceList.sortBy { it.position }
                            }
                            binding.txtAssistance.text = statusAssitanceList.first().title
                            // Example: statuses at positions 2, 1 and 3 sort to 1, 2, 3. The label
                            // then shows the status at position 1, and indexAssistantGlobal
                            // becomes 1.
                            indexAssistantGlobal = statusAssitanceList.first().position
                            val color = statusAssitanceList.first().color
                            // The color is applied only when present, since parseColor cannot read
                            // an empty value.
                            if (!color.isNullOrEmpty())
                            {
                                binding.txtAssistance.setTextColor(android.graphics.Color.parseColor(color))
                            }
                            loadValidation()
                        }
                        else -> util.resolverMessage!!
                            .messageStatusCodeSM(
                                responseResult!!.code,
                                responseResult!!.message
                            )
                    }
                    else -> {
                        // A non-empty body code takes precedence over the HTTP status when
                        // choosing the message.
                        if (!responseResult!!.code.isNullOrEmpty()) {
                            util.resolverMessage!!
                                .messageStatusCodeSM(
                                    responseResult!!.code,
                                    responseResult!!.message
                                )
                        } else {
                            util.resolverMessage!!
                                .messageStatusCode(response!!.status)
                        }
                    }
                }
            } catch (ex: Exception) {
                ltoPause()
                util.resolverMessage?.messageStatusCodeSM(message = ex.message.toString())
            }
        }
    }

    /**
     * Looks up the saved record for the class and date in the request, then overlays it on
     * listMapper. Before the request it empties the list and shows the loader, disables save and
     * delete, and turns the date label black. Up to 1000 records are requested, and only the first
     * is used. Every outcome, including an exception, ends in the finally block.
     */
    private fun findAssistance(requestParameters:FindAssistanceAlumnsRequest) {
        loadAdapterClear()
        ltoPlay()
        binding.fabAssitanceCreate.isEnabled = false
        binding.txtShowDate.setTextColor(getColor(R.color.black))
        binding.crdImgDelete.visibility = View.GONE
        binding.crdImgDelete.isEnabled = false
        binding.imgDelete.setColorFilter(getColor(R.color.bgSecondary))
        val pagination = PaginationRequest("1", "1000")
        // The restore below skips lines whose statusAssistance is null, so each line's status has
        // to come with it.
        pagination.includesRelations =  mutableListOf("ListAssistanceLine.StatusAssistance")
        requestParameters.pagination = pagination

        lifecycleScope.launch {
            // Reset before the request, so a failed lookup leaves the buttons enabled in the
            // finally block.
            unityFinalAssistance = false
            try {
                val response = withContext(Dispatchers.IO) {
                    this@AssistanceRedisignActivity.requestAssistance(
                        requestParameters = requestParameters
                    )
                }
                val responseResult =
                    util.gson.fromJson(
                        response!!.result,
                        BaseResponse::class.java
                    )
                when (response!!.status) {
                    HttpStatusCode.OK -> when (responseResult!!.code) {
                        "999" -> {
                            val jsonSring = util.gson.toJson(responseResult.records!!)
                            val Typeassitance =
                                util.gson.fromJson(
                                    jsonSring,
                                    Array<AssistanceResponse>::class.java
                                )
                            if (Typeassitance.isNotEmpty())
                            {
                                // When several records come back, only the first one is used.
                                Assistance = Typeassitance[0]
                                existsAssistance = true
                                unityFinalAssistance = Assistance.unityFinalAssistance
                                // A green date and a visible delete card show that the day already
                                // has a record.
                                binding.txtShowDate.setTextColor(getColor(R.color.vacationApproved))
                                binding.crdImgDelete.visibility = View.VISIBLE

                                // Each row's insignias are rebuilt from the saved ones, marked
                                // checked and not new. This drops any insignias picked for the row
                                // but not yet saved.
                                listMapper.forEach {
                                    it.insigniaList.clear()
                                    Assistance.insignia.forEach{ savedInsignia ->
                                        if (it.id == savedInsignia.idAlumn)
                                        {
                                            val newInsigniaModel = InsigniaModel()
                                            newInsigniaModel.code = savedInsignia.code
                                            newInsigniaModel.point = savedInsignia.points
                                            newInsigniaModel.isPositive = savedInsignia.isPositive
                                            newInsigniaModel.isCheked = true
                                            newInsigniaModel.isNew = false
                                            newInsigniaModel.description = savedInsignia.description
                                            it.insigniaList.add(newInsigniaModel)
                                        }
                                    }

                                    // A row counts as saved when a line for its student carries a
                                    // status, and it then takes that status position. Rows without
                                    // such a line fall back to position 1. Example: a line with
                                    // status position 3 for the row's student gives indexSelected
                                    // 3 and isSaved true.
                                    var IsPresent = false
                                    Assistance.listAssistanceLine.forEach { line ->
                                        if (it.id == line.alumnId && line.statusAssistance != null) {
                                            for (i in statusAssitanceList.indices) {
                                                it.indexSelected = line.statusAssistance!!.position
                                            }
                                            IsPresent = true
                                        }
                                    }

                                    it.isSaved = IsPresent
                                    if (!IsPresent) {
                                        it.indexSelected = 1
                                    }
                                }
                                loadAdapter(listMapper)
                            }
                            else {
                                // No record for the date: every row resets to position 1 and is
                                // marked unsaved. In this branch, insignias already picked for
                                // rows are kept.
                                existsAssistance = false
                                Assistance = AssistanceResponse()
                                indexAssistantGlobal = 1
                                listMapper.forEach {
                                    it.indexSelected = indexAssistantGlobal
                                    it.isSaved = false
                                }
                                loadAdapter(listMapper)
                            }
                        }
                        else -> {
                            // Any other code in an OK response is handled like an empty result, so
                            // rows reset to position 1 and keep their insignias.
                            existsAssistance = false
                            Assistance = AssistanceResponse()
                            indexAssistantGlobal = 1
                            listMapper.forEach {
                                it.indexSelected = indexAssistantGlobal
                                it.isSaved = false
                            }
                            loadAdapter(listMapper)
                        }

                    }
                    else -> {
                        // A non-OK status also resets the rows. Unlike the two cases above, it
                        // clears every row's insignias.
                        existsAssistance = false
                        Assistance = AssistanceResponse()
                        if (!responseResult!!.code.isNullOrEmpty()) {
                        }
                        indexAssistantGlobal = 1
                        listMapper.forEach {
                            it.insigniaList.clear()
                            it.indexSelected = indexAssistantGlobal
                            it.isSaved = false
                        }
                        loadAdapter(listMapper)
                    }
                }
            }catch (ex:Exception){

            }finally {
                // Runs on every outcome. It hides the loader and, unless the record is final,
                // turns save and delete back on with a red delete icon.
                ltoPause()
                binding.fabAssitanceCreate.isEnabled = !unityFinalAssistance
                binding.crdImgDelete.isEnabled = !unityFinalAssistance
                if (!unityFinalAssistance) {
                    binding.imgDelete.setColorFilter(getColor(R.color.red))
                }
            }
        }
    }

    /**
     * Loads up to 1000 students of the class in one page and turns each into a row model that
     * carries the current statusAssitanceList, the student's defaulter flag and the current
     * DEFAULTER_ALUMN value. The new rows replace listMapper and are sorted by the displayed name.
     * They are bound through a new adapter on the first load and appended to the current adapter
     * on later ones. The chain then calls findAssistance for the date in
     * util.currentCalendarLocalDefault, which sets each row's real status.
     */
    private fun findAlumnTeacherTeaches(requestParameters: FindAlumnTeachesRequest) {
        val paginationRequest = PaginationRequest("1", "1000")
        paginationRequest.includesRelations =  mutableListOf("")
        requestParameters.pagination = paginationRequest

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    this@AssistanceRedisignActivity.requestAlumnTeacherTeaches(
                        requestParameters = requestParameters
                    )
                }
                val responseResult =
                    util.gson.fromJson(
                        response!!.result,
                        BaseResponse::class.java
                    )
                when (response!!.status) {
                    HttpStatusCode.OK -> when (responseResult!!.code) {
                        "999" -> {
                            val jsonSring = util.gson.toJson(responseResult.records!!)
                            val Typeclass =
                                util.gson.fromJson(
                                    jsonSring,
                                    Array<AlumnResponse>::class.java
                                )
                            listMapper = mutableListOf()
                            Typeclass.forEach {
                                // Example: name N, lastName L and motherLastName M give "N L M",
                                // or "L M N" when IsGrouped is on.
                                var fullName = "${it.name} ${it.lastName} ${it.motherLastName}"
                                if (IsGrouped)
                                {
                                    fullName = "${it.lastName} ${it.motherLastName} ${it.name}"
                                }
                                listMapper.add(
                                    AdapterAsistanceItemGroupModel(it.idAlumn, fullName, statusAssitanceList, "", it.urlPhoto, 0, false
                                    , defaulter = it.defaulter, defaulterConfig = defaulter)
                                )
                            }
                            // Save is enabled only when there are students and the record is not
                            // final. An empty class keeps it off.
                            if (listMapper.size > 0) {
                                binding.fabAssitanceCreate.isEnabled = !unityFinalAssistance
                            } else {
                                binding.fabAssitanceCreate.isEnabled = false
                            }
                            if (listMapper.size > 1) {
                                // Sorting by title means the order follows the first word shown:
                                // the given name normally, the surname when grouped.
                                listMapper.sortBy { it.title }
                            }
                            // The first load binds a new adapter and later loads append to it. The
                            // next line sets firtsLoad to false.
                            if (pagination.firtsLoad){
                                loadAdapter(listMapper)
                            }else{
                                adapter.addAll(listMapper)
                            }
                            // Records the server's current and total page and marks the first load
                            // as done.
                            pagination = Pagination(responseResult.currentPage, TotalPage = responseResult.totalPages, FirtsLoad = false)
                            binding.rvList.visibility = View.VISIBLE
                            // Students must already be in listMapper here, because findAssistance
                            // writes the saved statuses and insignias into those rows.
                            findAssistance(FindAssistanceAlumnsRequest(TeacherTeachesID, util.dateTimeUtil.dateTimeZoneInWSUtc.format(util.currentCalendarLocalDefault.timeInMillis)))
                        }
                        else -> util.resolverMessage!!
                            .messageStatusCodeSM(
                                responseResult!!.code,
                                responseResult!!.message
                            )
                    }
                    else -> {
                        if (!responseResult!!.code.isNullOrEmpty()) {
                            util.resolverMessage!!
                                .messageStatusCodeSM(
                                    responseResult!!.code,
                                    responseResult!!.message
                                )
                        } else {
                            util.resolverMessage!!
                                .messageStatusCode(response!!.status)
                        }
                    }
                }
            } catch (ex: Exception) {

            }
        }
    }

    /**
     * Builds the save request from listMapper. It updates Assistance when a record exists for the
     * date and creates a new record otherwise. For each row the chosen position becomes a status
     * id in two steps: the position gives a title from statusAssitanceList, and that title gives
     * an id from the row's subList. Example: indexSelected 2, with the status at position 2 titled
     * T, gives the id of the subList item titled T. If no item matches, an empty id is sent.
     */
    private fun addValidation() {
        if (existsAssistance) {
            val assistanceListUpdate = mutableListOf<UpdateAssistanceLineRequest>()
            val listUpdateAlumnInsignia = mutableListOf<CreateAsistanceAlumnInsigniaRequest>()

            listMapper.forEach {
                // present limits each student to one update line, even if the record holds several
                // lines for the same student. The first line found is reused with its own line id.
                var present = false
                Assistance.listAssistanceLine.forEach{ line ->
                    if (it.id == line.alumnId && !present)
                    {
                        present = true
                        var si:String? = ""
                        statusAssitanceList.forEach { status ->
                            if (status.position == it.indexSelected) {
                                si = status.title
                            }
                        }
                        var x = it.subList?.filter{ it.title == si }

                        var statusAassistanceId: String  = if (x != null && x.isNotEmpty()) { x[0].id} else ""
                        assistanceListUpdate.add(UpdateAssistanceLineRequest(line.idAssistanceLine, statusAassistanceId, it.id))
                    }
                }
                // Students without a line on the existing record get a new line, sent with an empty
                // line id.
                if (!present) {
                        var si:String? = ""
                        statusAssitanceList.forEach { status ->
                            if (status.position == it.indexSelected) {
                                si = status.title
                            }
                        }
                        var x = it.subList?.filter{ it.title == si }
                        var statusAassistanceId: String  = if (x != null && x.isNotEmpty()) { x[0].id} else ""
                        assistanceListUpdate.add(UpdateAssistanceLineRequest("", statusAassistanceId, it.id))
                }

                // Every insignia the row holds is sent, whether old or new, dated from the
                // selected calendar time through dateTimeZoneInWS. isNew is sent as each item
                // holds it, and items restored by findAssistance carry false.
                it.insigniaList.forEach{ insignia ->
                    listUpdateAlumnInsignia.add(
                        CreateAsistanceAlumnInsigniaRequest(
                            TeacherTeachesID,
                            it.id,
                            util.dateTimeUtil.dateTimeZoneInWS.format(util.currentCalendarLocalDefault.timeInMillis),
                            code = insignia.code,
                            description = insignia.description,
                            points = insignia.point,
                            isPositive = insignia.isPositive,
                            isNew = insignia.isNew
                        )
                    )
                }
            }
            // Sends the update with the id of the record that findAssistance loaded.
            updateAssistance(
                UpdateAssistanceRequest(
                    Assistance.idAssistance,
                    assistanceListUpdate,
                    listUpdateAlumnInsignia,
                    false
                )
            )
        } else {
            // A fresh list on each save, so lines from an earlier attempt are never sent twice.
            assistanceList = mutableListOf()
            val listCreateAlumnInsignia = mutableListOf<CreateAsistanceAlumnInsigniaRequest>()

            listMapper.forEach {
                var si:String? = ""
                statusAssitanceList.forEach { status ->
                    if (status.position == it.indexSelected) {
                        si = status.title
                    }
                }
                val x = it.subList?.filter{ it.title == si }
                val statusAassistanceId: String  = if (x != null && x.isNotEmpty()) { x[0].id} else ""

                // Each new line gets the student id, an empty second argument, the selected time
                // formatted with dateTimeZoneInWS, and the mapped status id.
                assistanceList.add(
                    CreateAssistanceLineRequest(
                        it.id,
                        "",
                        util.dateTimeUtil.dateTimeZoneInWS.format(util.currentCalendarLocalDefault.timeInMillis),
                        statusAassistanceId
                    )
                )
                it.insigniaList.forEach{ insignia ->
                    listCreateAlumnInsignia.add(
                        CreateAsistanceAlumnInsigniaRequest(
                            TeacherTeachesID,
                            it.id,
                            util.dateTimeUtil.dateTimeZoneInWSUtc.format(util.currentCalendarLocalDefault.timeInMillis),

                            code = insignia.code,
                            description = insignia.description,
                            points = insignia.point,
                            isPositive = insignia.isPositive,
                            isNew = insignia.isNew
                        )
                    )
                }
            }

            // ClassRoomID is always null when this runs, since reset is its only writer. The
            // record date is formatted with dateTimeZoneInWSUtc from the selected calendar time,
            // the same formatter and time that the lookup requests use.
            createAssistance(
                CreateAssistanceRequest(
                    TeacherTeachesID,
                    "",
                    ClassRoomID,
                    util.dateTimeUtil.dateTimeZoneInWSUtc.format(util.currentCalendarLocalDefault.timeInMillis),
                    assistanceList,
                    listCreateAlumnInsignia,
                    false,
                )
            )
        }
    }

    /**
     * Sends the new record with save disabled and the loader shown. On code "999" it reloads the
     * record for the date, so the next save can take the update path once the record is found,
     * then shows the success message. After that, when a diary entry exists, it records the
     * employee attendance. The finally block hides the loader and re-enables save unless the last
     * loaded record is final.
     */
    private fun createAssistance(requestParameters:CreateAssistanceRequest) {
        binding.fabAssitanceCreate.isEnabled = false
        ltoPlay()
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    this@AssistanceRedisignActivity.requestCreateAssistance(
                        requestParameters = requestParameters
                    )
                }
                val responseResult =
                    util.gson.fromJson(
                        response!!.result,
                        MessageValidationResponse::class.java
                    )
                when (response!!.status) {
                    HttpStatusCode.OK -> {
                        when (responseResult!!.code) {
                            "999" -> {
                                // The reload only launches a new coroutine, so the success message
                                // appears without waiting for the record.
                                findAssistance(FindAssistanceAlumnsRequest(TeacherTeachesID, util.dateTimeUtil.dateTimeZoneInWSUtc.format(util.currentCalendarLocalDefault.timeInMillis)))
                                util.resolverMessage!!
                                    .messageStatusCodeSM("999")
                            }
                            else -> util.resolverMessage!!
                                .messageStatusCodeSM(responseResult!!.code, responseResult!!.message)
                        }
                        // The employee attendance is recorded only when the code is "999", as in
                        // the update path.
                        if (diaryWeekModel != null && responseResult!!.code == "999"){
                            validCHeckRange()
                        }
                    }
                    else -> {
                        if (!responseResult!!.code.isNullOrEmpty()) {
                            util.resolverMessage!!
                                .messageStatusCodeSM(responseResult!!.code, responseResult!!.message)
                        } else {
                            util.resolverMessage!!
                                .messageStatusCode(response!!.status)
                        }
                    }
                }
            } catch (ex: Exception) {

            } finally {
                ltoPause()
                // unityFinalAssistance holds whatever findAssistance last set, so a final record
                // keeps save disabled.
                binding.fabAssitanceCreate.isEnabled = !unityFinalAssistance
            }
        }
    }

    /**
     * Sends changes to the existing record. Any OK status reloads the record for the date,
     * whatever the body code. Only code "999" shows success and triggers the employee attendance
     * step. Other codes show their code message without the server's text.
     */
    private fun updateAssistance(requestParameters:UpdateAssistanceRequest) {
        binding.fabAssitanceCreate.isEnabled = false
        ltoPlay()
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    this@AssistanceRedisignActivity.requestUpdateAssistance(
                        requestParameters = requestParameters
                    )
                }
                val responseResult =
                    util.gson.fromJson(
                        response!!.result,
                        MessageValidationResponse::class.java
                    )
                when (response!!.status) {
                    HttpStatusCode.OK -> {
                        findAssistance(FindAssistanceAlumnsRequest(TeacherTeachesID, util.dateTimeUtil.dateTimeZoneInWSUtc.format(util.currentCalendarLocalDefault.timeInMillis)))
                        when (responseResult!!.code) {
                            "999" -> {
                                util.resolverMessage!!
                                    .messageStatusCodeSM("999")
                                if (diaryWeekModel != null){
                                    validCHeckRange()
                                }
                            }
                            else -> util.resolverMessage!!
                                .messageStatusCodeSM(responseResult!!.code)
                        }
                    }

                    else -> {
                        if (!responseResult!!.code.isNullOrEmpty()) {
                            util.resolverMessage!!
                                .messageStatusCodeSM(responseResult!!.code)
                        } else {
                            util.resolverMessage!!
                                .messageStatusCode(response!!.status)
                        }
                    }
                }
            } catch (ex: Exception) {

            } finally {
                ltoPause()
                binding.fabAssitanceCreate.isEnabled = !unityFinalAssistance
            }
        }
    }

    /**
     * Deletes the loaded record, with both buttons disabled and the delete icon greyed while the
     * request runs. Code "999" reloads the date, and an empty result resets every row to position
     * 1. Errors show the body's description rather than its message. The finally block restores
     * the buttons unless the record was final.
     */
    private fun deleteAssistance(requestParameterst:DeleteAssistanceRequest) {
        binding.fabAssitanceCreate.isEnabled = false
        binding.crdImgDelete.isEnabled = false
        binding.imgDelete.setColorFilter(getColor(R.color.bgSecondary))
        ltoPlay()

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    this@AssistanceRedisignActivity.requestDeleteAssistance(
                        requestParameters = requestParameterst
                    )
                }
                val responseResult =
                    util.gson.fromJson(
                        response!!.result,
                        MessageValidationResponse::class.java
                    )
                when (response!!.status) {
                    HttpStatusCode.OK -> {
                        when (responseResult!!.code) {
                            "999" -> {
                                findAssistance(FindAssistanceAlumnsRequest(TeacherTeachesID, util.dateTimeUtil.dateTimeZoneInWSUtc.format(util.currentCalendarLocalDefault.timeInMillis)))
                                    util.resolverMessage!!
                                    .messageStatusCodeSM("999")
                            }

                            else -> util.resolverMessage!!
                                .messageStatusCodeSM(responseResult!!.code, responseResult!!.description)
                        }
                    }

                    else -> {
                        if (!responseResult!!.code.isNullOrEmpty()) {
                            util.resolverMessage!!
                                .messageStatusCodeSM(responseResult!!.code, responseResult!!.description)
                        } else {
                            util.resolverMessage!!
                                .messageStatusCode(response!!.status)
                        }
                    }
                }
            } catch (ex: Exception) {

            } finally {
                ltoPause()
                binding.fabAssitanceCreate.isEnabled = !unityFinalAssistance
                binding.crdImgDelete.isEnabled = !unityFinalAssistance
                if (!unityFinalAssistance) {
                    binding.imgDelete.setColorFilter(getColor(R.color.red))
                }
            }
        }
    }

    /**
     * Opens a Material date picker preset to today. On confirm, the picked day becomes
     * util.currentCalendarLocalDefault, which every later lookup and save formats for its date,
     * and the record for that day is loaded. The shared date formatter is cloned before its time
     * zone is set, so switching to UTC here leaves util.dateTimeUtil.date unchanged for other
     * callers.
     */
    private fun calendar() {
        binding.crdCalendar.setOnClickListener {
            var picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select date")
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .build()
            picker.show(supportFragmentManager, "d")
            picker.addOnPositiveButtonClickListener { ms ->
                // The picker gives UTC midnight of the picked day, so the label is read in UTC.
                date = (util.dateTimeUtil.date.clone() as java.text.SimpleDateFormat).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(ms).capitalized()
                // Stores the UTC midnight millis as given. Other formatters read this same instant
                // in their own zones.
                util.currentCalendarLocalDefault.timeInMillis = ms
                binding.txtShowDate.text = date
                findAssistance(FindAssistanceAlumnsRequest(TeacherTeachesID, util.dateTimeUtil.dateTimeZoneInWSUtc.format(util.currentCalendarLocalDefault.timeInMillis)))
            }
        }
    }


    /**
     * Asks before saving. The dialog cannot be dismissed by tapping outside, and only the positive
     * button starts addValidation.
     */
    private fun confirmSaveAssistance() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.saveAssistance)
            .setCancelable(false)
            .setPositiveButton(R.string.dialogButtonAcept) { _, _ ->
                addValidation()
            }
            .setNegativeButton(
                R.string.dialogButtonCancel
            ) { dialog, _ -> dialog.dismiss() }
        val alert = builder.create()
        alert.show()
        // getButton returns null until the dialog is shown, so the cancel text color is set after
        // show().
        alert.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(getColor(R.color.gray))
    }

    /**
     * Uses the same dialog pattern as confirmSaveAssistance. The positive button sends nothing
     * when no record was found for the date.
     */
    private fun confirmDeleteAssistance() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.deleteAssistance)
            .setCancelable(false)
            .setPositiveButton(R.string.dialogButtonAcept) { _, _ ->
                if (existsAssistance) {
                    deleteAssistance(DeleteAssistanceRequest(Assistance.idAssistance))
                }
            }
            .setNegativeButton(
                R.string.dialogButtonCancel
            ) { dialog, _ -> dialog.dismiss() }
        val alert = builder.create()
        alert.show()
        alert.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(getColor(R.color.gray))
    }

    /**
     * Shows the loading overlay. Each method that calls it pairs it with ltoPause in a finally
     * block.
     */
    private fun ltoPlay() {
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
    }

    /**
     * Hides the overlay and also ends the pull-to-refresh spinner. This is how a refresh started
     * by reset stops spinning once findAssistance finishes.
     */
    private fun ltoPause() {
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility = View.GONE
        binding.swipRefreshAssist.setRefreshing(false)
        dayAssitancIsValid = false
    }

    /**
     * Builds and sends the teacher's own attendance for the diary entry from the intent, after a
     * successful save. isEntry starts as the result of isScheduleTimeStr for the entry's start and
     * end dates. The status sent is the one titled Asistio when isEntry holds, and the one titled
     * Falta otherwise.
     */
    private fun validCHeckRange()
    {
        var isEntry = false
        if (diaryWeekModel != null) {
            isEntry = util.dateTimeUtil.isScheduleTimeStr(
                diaryWeekModel!!.startDate,
                diaryWeekModel!!.endDate
            )
        }
        // When the intent marked the range as not valid, only message "003" is shown and nothing
        // is sent.
        if (!rangeValid) {
            util.resolverMessage?.messageApp("003")
        }
        else
        {
            var createAssistnceEmployee = CreateAssistanceEmployeeRequest()
            val gson = util.gson
            // diaryWeekModel.value holds the schedule line as JSON. A null value throws here,
            // inside the calling request's try, so that request's catch swallows it and no
            // employee attendance is sent.
            val classObtain =
                gson.fromJson(
                    diaryWeekModel?.value!!,
                    EmployeeWorkScheduleLineResponse::class.java
                )

            // teacherTeachesId is set both before and after the block below, so it is filled even
            // when teacherTeaches is null.
            createAssistnceEmployee.teacherTeachesId = classObtain.teacherTeachesId
            classObtain?.let {
                it.teacherTeaches?.apply {
                    createAssistnceEmployee.campusId = this.campusId
                    createAssistnceEmployee.teacherId = this.teacherId
                    // The date sent is the selected calendar day, formatted by dateInWS.
                    createAssistnceEmployee.date =  util.dateTimeUtil.dateInWS.format(util.currentCalendarLocalDefault.timeInMillis)

                    // Before the reference time the employee is marked absent
                    var isOut = util.currentCalendarLocalDefault.time.before(util.tempCalendarLocalDefault.time)
                    // Example: isEntry true with a selected time before
                    // util.tempCalendarLocalDefault makes isOut true, so isEntry becomes false and
                    // the Falta status is used.
                    if (isOut && isEntry){
                        isEntry = false
                    }
                    // If neither title is in statusAssitanceList, statusAssistanceId keeps the
                    // request's initial value. The list never holds the status named Salida, so
                    // that status cannot be chosen here.
                    statusAssitanceList.forEach {
                        if (isEntry){
                            if (it.title == "Asistio") {
                                createAssistnceEmployee.statusAssistanceId = it.id
                            }
                        }
                        else{
                            if (it.title == "Falta") {
                                createAssistnceEmployee.statusAssistanceId = it.id
                            }
                        }
                    }
                }
            }
            createAssistnceEmployee.teacherTeachesId = classObtain.teacherTeachesId
            createAssistnceEmployee.employeeWorkScheduleLineId = classObtain.idEmployeeWorkScheduleLine
            createAssistnceEmployee.timeZone = classObtain.timeZone.toString()
            loadCreateValidation(createAssistnceEmployee)
        }
    }

    /**
     * Fills employeeId from preferences by role: SMUSERID for employees and
     * SMTEACHEREMPLOYEEUSERID for teachers. The teacher check runs second, so a user flagged as
     * both gets the teacher value. A user flagged as neither is sent an empty id.
     */
    private fun loadCreateValidation(createAssistnceEmployee: CreateAssistanceEmployeeRequest) {
        var employeeId: String = "";
        if (util.preferences!!.getBooleanPreference("SMISEMPLOYEE"))
        {
            employeeId = util.preferences?.getPreference("SMUSERID").toString()
        }
        if (util.preferences!!.getBooleanPreference("SMISTEACHER"))
        {
            employeeId = util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID").toString()
        }
        createAssistnceEmployee.employeeId = employeeId

        createWorkSchedule(createAssistnceEmployee)
    }

    /**
     * Posts the employee attendance and reports the outcome through resolverMessage only. It
     * changes no screen state and shows no loader.
     */
    private fun createWorkSchedule(createAssistnceEmployee:CreateAssistanceEmployeeRequest) {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    this@AssistanceRedisignActivity.requestCreateWorkSchedule(
                        requestParameters = createAssistnceEmployee
                    )
                }
                val responseResult =
                    util.gson.fromJson(
                        response!!.result,
                        MessageValidationResponse::class.java
                    )
                when (response!!.status) {
                    HttpStatusCode.OK -> when (responseResult!!.code) {
                        "999" -> {
                            util.resolverMessage!!
                                .messageStatusCodeSM("999")
                        }
                        else -> {
                            util.resolverMessage!!
                                .messageStatusCodeSM(responseResult!!.code)
                        }
                    }
                    else -> {
                        if (!responseResult!!.code.isNullOrEmpty()) {
                            util.resolverMessage!!
                                .messageStatusCodeSM(responseResult!!.code)
                        } else {
                            util.resolverMessage!!
                                .messageStatusCode(response!!.status)
                        }
                    }
                }
            } catch (ex: Exception) {

            }
        }
    }

    /**
     * Advances the tapped student to the next status and wraps after the last one. Only the
     * matching row's model changes, and only that adapter position is redrawn instead of the whole
     * list.
     */
    override fun onItemAssitanceClick(
        v: View?,
        position: Int,
        data: AdapterAsistanceItemGroupModel
    ) {
        // With the DEFAULTER_ALUMN restriction on, rows of defaulting students cannot change
        // status. Tapping one only shows the restriction dialog.
        if (data.defaulter != null && defaulter)
        {
            if (data.defaulter!!)
            {
                DialogDefaulter()
                return
            }
        }
        // Matches the row by student id and writes the new value both to the model in listMapper
        // and to the adapter row.
        listMapper.forEach {
            if (it.id == data.id) {
                // Example: with three statuses in subList, indexSelected 2 becomes 3. From 3 the
                // value becomes 4, which is over the size, so it becomes 1.
                var valid = data.indexSelected + 1
                if (valid > data.subList!!.size) {
                    valid = 1
                }
                it.indexSelected = valid
                adapter.updateStatus(position, valid)
            }
        }
    }

    /**
     * Shows the restriction message in an alert that cannot be dismissed by tapping outside. Its
     * single button closes it.
     */
    private fun DialogDefaulter()
    {
        dialog = Dialog(this)
        val builder = AlertDialog.Builder(this)
            builder.setMessage(R.string.assistanceRestricted)
            .setCancelable(false)
            .setPositiveButton(R.string.dialogButtonAcept) { _, _ ->
                dialog.dismiss()
            }
        val alert = builder.create()
        alert.show()
    }


    /**
     * Opens the insignia catalog as a three-column bottom sheet, with the insignias in lst
     * pre-checked by matching code, and applies the checked ones when the sheet closes. With
     * isCustom true, the result goes to the row at position in listMapper. Otherwise it becomes
     * globalInsignia and updates the toolbar badge and image. The sheet is bound to the catalog
     * list itself, so opening it first clears every check and then marks the passed codes.
     */
    private fun filters(lst: List<InsigniaModel> = mutableListOf(), isCustom:Boolean = false, position:Int = 0){
        val view = layoutInflater.inflate(R.layout.list_insignias_layout, null)
        dialogSheet = BottomSheetDialog(binding.root.context, com.google.android.material.R.style.Theme_Material3_Light_BottomSheetDialog)
        rvListInsignia = view.findViewById(R.id.rvList)
        // map is used only for its side effect: every catalog item starts unchecked.
        lstInsigniaMapper.map { it.isCheked = false }
        val listItemInsignia = lstInsigniaMapper
        adapterInsignia = ListInsigniaAdapter(listItemInsignia, this)
        rvListInsignia.layoutManager = GridLayoutManager(this, 3,  GridLayoutManager.VERTICAL, false)
        rvListInsignia.adapter = adapterInsignia
        if (lst.isNotEmpty())
        {
            lst.forEach { passedInsignia ->
                listItemInsignia.forEach { catalogInsignia ->
                    if (passedInsignia.code == catalogInsignia.code) {
                        catalogInsignia.isCheked = true
                        // Pre-checked catalog items are marked new. In the per-row case, the row's
                        // own items take their place on dismiss and keep their own flag.
                        catalogInsignia.isNew = true
                    }
                }
            }
        }
        var newlistItemInsignia = listItemInsignia
        adapterInsignia = ListInsigniaAdapter(newlistItemInsignia, this)
        rvListInsignia.layoutManager = GridLayoutManager(this, 3,  GridLayoutManager.VERTICAL, false)
        rvListInsignia.adapter = adapterInsignia
        dialogSheet?.setContentView(view)
        dialogSheet?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogSheet?.show()
        // The result is read on dismiss, so swiping the sheet away applies the checks the same way
        // as any other close.
        dialogSheet?.setOnDismissListener {

            if (isCustom) {
                var list = adapterInsignia.getAll().filter { it.isCheked }
                if (list.isNotEmpty()) {
                    // Insignias the row already held keep their own item, so saved ones stay not new.
                    listMapper[position].insigniaList = list.map { c -> lst.find { it.code == c.code } ?: c }.toMutableList()
                } else {
                    // Unchecking everything empties the row's own list in place.
                    listMapper[position].insigniaList.clear()
                }
                // Redraws the whole list so the row shows its new insignias.
                loadAdapter(listMapper)
            }else{
                var list = adapterInsignia.getAll().filter { it.isCheked }
                if (list.isNotEmpty()) {
                    globalInsignia = list.toMutableList()
                    // The badge counts the insignias beyond the first one, which the image already
                    // shows. Example: three checked give "+2", and one checked hides the badge.
                    var nins = list!!.size - 1
                    if (nins > 0) {
                        binding.txtNInsignia.text = "+$nins"
                        binding.txtNInsignia.visibility = View.VISIBLE
                    } else {
                        binding.txtNInsignia.visibility = View.GONE
                    }
                }else{
                    globalInsignia.clear()
                    binding.txtNInsignia.visibility = View.GONE
                }

                if (list!!.isNotEmpty()) {
                    val idRes = list!![0].code
                    // Looks up a drawable named i_ followed by the first insignia's code.
                    // getIdentifier returns 0 when no drawable has that name.
                    val imageIdRes =
                        binding.root.context!!.resources.getIdentifier(
                            "i_${idRes}",
                            "drawable",
                            packageName
                        )
                    binding.imgInsignia.load(imageIdRes)
                }else{
                    // With nothing selected, the default image is shown again.
                    binding.imgInsignia.load(R.drawable.i_0000)
                }
            }
        }
    }

    /**
     * Wires the insignia image and the toolbar menu. Tapping the image applies globalInsignia to
     * every row, replacing the insignias each row had. The menu either opens InsigniaActivity to
     * manage insignias or opens the catalog sheet in global mode with the current global selection
     * pre-checked.
     */
    private fun buttonTbrAction(){
        binding.imgInsignia.setOnClickListener {
            // Every row receives its own copy of globalInsignia. An in-place change to one row's
            // list (clear or add) therefore leaves the other rows and the global selection as they
            // are.
            listMapper.forEach {
                it.insigniaList = globalInsignia.toMutableList()
            }
            loadAdapter(listMapper)
        }
        binding.tbrApp.setOnMenuItemClickListener { item ->
            when (item!!.itemId) {
                R.id.item_add_insignia -> {
                    // Coming back from this screen runs onResume, which reloads the catalog.
                    startActivity(Intent(this, InsigniaActivity::class.java))
                    true
                }
                R.id.item_insignia -> {
                    filters(globalInsignia)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Opens the catalog for one row. position is used as an index into listMapper when the sheet
     * closes.
     */
    override fun onItemInsigniaClick(
        v: View?,
        position: Int,
        data: AdapterAsistanceItemGroupModel
    ) {
        filters(data.insigniaList, true, position )
    }

    override fun onItemDeleteClick(v: View?, position: Int, data: InsigniaModel) {
    }

    override fun onLongClick(v: View?): Boolean {
        when(v?.id ?: return true) {
        }
        return true
    }

    /**
     * Forwards a tile tap to the sheet adapter's itemCheck. The checked state is read back through
     * getAll when the sheet closes.
     */
    override fun onItemInsigniaClick(v: View?, position: Int, data: InsigniaModel) {
        adapterInsignia.itemCheck(position)
    }

    /**
     * Empties the catalog and reloads it, but only for users flagged SMISTEACHER. Other users keep
     * an empty catalog, so their sheet opens empty.
     */
    fun refreshLoadInsignia() {
        lstInsigniaMapper.clear()
        if (util.preferences?.getBooleanPreference("SMISTEACHER") == true){
            val TeacherId = util.preferences?.getPreference("SMUSERID")
            val request = FindTeacherInsigniaRequest()
            TeacherId?.let {
                request.idTeacher  = TeacherId
                findInsigniaTeaches(request)
            }
        }
    }


    /**
     * Asks the server to create default insignias for the teacher. On an OK status,
     * addDefaultInsignia reloads the catalog.
     */
    fun validDeefaulInsignia() {
        lstInsigniaMapper.clear()
        if (util.preferences?.getBooleanPreference("SMISTEACHER") == true){
            val TeacherId = util.preferences?.getPreference("SMUSERID")
            val request = AddDefaultAlumnInsigniaRequest()
            TeacherId?.let {
                request.idTeacher  = TeacherId
                addDefaultInsignia(request)
            }
        }
    }

    /**
     * Loads up to 1000 of the teacher's insignias into a new catalog list. An empty result, or a
     * non-OK status with code "008", offers to generate default insignias, and accepting ends in
     * this load running again. The sheet reads lstInsigniaMapper when it opens, so a sheet opened
     * before this finishes shows the older list.
     */
    private fun findInsigniaTeaches(requestParameters: FindTeacherInsigniaRequest) {
        val pagination = PaginationRequest("1", "1000")
        pagination.includesRelations =  mutableListOf("")
        requestParameters.pagination = pagination

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    this@AssistanceRedisignActivity.requestInsigniaTeaches(
                        requestParameters = requestParameters
                    )
                }
                val responseResult =
                    util.gson.fromJson(
                        response!!.result,
                        BaseResponse::class.java
                    )
                when (response!!.status) {
                    HttpStatusCode.OK -> when (responseResult!!.code) {
                        "999" -> {
                            val jsonSring = util.gson.toJson(responseResult.records!!)
                            val Typeinsignia =
                                util.gson.fromJson(
                                    jsonSring,
                                    Array<TeacherInsigniaResponse>::class.java
                                )
                            // A new list instance, so a sheet already open keeps its reference to
                            // the old one.
                            lstInsigniaMapper = mutableListOf()
                            if (Typeinsignia.isNotEmpty())
                            {
                                Typeinsignia.forEach {
                                    lstInsigniaMapper.add(
                                        InsigniaModel(
                                            "1",
                                            it.idTeacherInsignia,
                                            it.code,
                                            it.description,
                                            it.point,
                                            it.isPositive
                                        ))
                                }
                            }
                            else
                            {
                                // The teacher has no insignias yet, so the dialog asks whether to
                                // generate the default set.
                                dialogCreatDefaultInsignia()
                            }
                        }
                        else -> util.resolverMessage!!
                            .messageStatusCodeSM(responseResult!!.code, responseResult!!.message)
                    }
                    else -> {
                        // Code "008" on a non-OK status is handled like an empty catalog instead
                        // of being shown as an error.
                        if (responseResult!!.code == "008") {
                            dialogCreatDefaultInsignia()
                        }
                        else {
                            if (!responseResult!!.code.isNullOrEmpty()) {
                                util.resolverMessage!!
                                    .messageStatusCodeSM(
                                        responseResult!!.code,
                                        responseResult!!.message
                                    )
                            } else {
                                util.resolverMessage!!
                                    .messageStatusCode(response!!.status)
                            }
                        }
                    }
                }
            } catch (ex: Exception) {

            }
        }
    }

    /**
     * Asks the teacher whether to generate starting insignias. Accepting calls
     * validDeefaulInsignia, and cancelling closes the alert without sending a request.
     */
    fun dialogCreatDefaultInsignia() {
        dialog = Dialog(this)
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(R.string.acept,
            DialogInterface.OnClickListener { _, _ ->
                // User clicked OK button
                validDeefaulInsignia()
            })
        builder.setNegativeButton(R.string.cancel,
            DialogInterface.OnClickListener { _, _ ->
                // User cancelled the dialog
                dialog.dismiss()
            })
        val adquisition = builder.create()
        adquisition.setMessage("Desea que el sistema auto genere insignia iniciales")
        adquisition.setTitle("Generar Insignia")
        adquisition.show()
    }

    /**
     * On any OK status the catalog is reloaded, whatever the body code. Errors show the body code,
     * or the HTTP status when the code is empty.
     */
    private fun addDefaultInsignia(requestParameters: AddDefaultAlumnInsigniaRequest) {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    this@AssistanceRedisignActivity.requestDefaultInsignia(
                        requestParameters = requestParameters
                    )
                }
                val responseResult =
                    util.gson.fromJson(
                        response!!.result,
                        MessageValidationResponse::class.java
                    )
                when (response!!.status) {
                    HttpStatusCode.OK -> {
                        refreshLoadInsignia()
                    }

                    else -> {
                        if (!responseResult!!.code.isNullOrEmpty()) {
                            util.resolverMessage!!
                                .messageStatusCodeSM(responseResult!!.code)
                        } else {
                            util.resolverMessage!!
                                .messageStatusCode(response!!.status)
                        }
                    }
                }
            } catch (ex: Exception) {

            }
        }
    }

    /**
     * Reads the DEFAULTER_ALUMN setting into defaulter. parseBoolean gives true only for the text
     * true in any letter case, so a null or other value leaves defaulter false, as does a failed
     * request or any other code. Rows built before this returns hold the old value in
     * defaulterConfig, while onItemAssitanceClick and crdSelectAll read the field at tap time.
     */
    private fun findConfiguration() {
        val request =ConfigurationRequest()
        request.code = "DEFAULTER_ALUMN"
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    this@AssistanceRedisignActivity.requestConfiguration(
                        requestParameters = request
                    )
                }
                val responseResult =
                    util.gson.fromJson(
                        response!!.result,
                        BaseResponse::class.java
                    )
                when (response!!.status) {
                    HttpStatusCode.OK -> when (responseResult!!.code) {
                        "999" -> {
                            val jsonString = util.gson.toJson(responseResult.records!!)
                            val configuration = util.gson.fromJson(
                                jsonString,
                                Array<ConfigurationResponse>::class.java
                            )
                            if (configuration.isNotEmpty())
                            {
                                configuration.forEach {
                                    // Only entries with the requested code are used, and when
                                    // several match, the last one wins.
                                    if (it.code == "DEFAULTER_ALUMN")
                                    {
                                        defaulter = java.lang.Boolean.parseBoolean(it.value)
                                    }
                                }
                            }
                        }
                        else -> {

                        }
                    }

                    else -> {

                    }
                }
            } catch (ex: java.lang.Exception) {

            }
        }
    }
}
