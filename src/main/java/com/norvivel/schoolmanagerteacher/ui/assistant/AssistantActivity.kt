/*
 * Runs a teacher's attendance screen. It reads the teacher, academic setting and class lines
 * passed in by the launching intent, lets the teacher pick one class line, lists the students with
 * one row for each allowed status, and posts the chosen statuses. On start-up, Init fills the
 * class picker and fetches the statuses. That fetch then loads the first student page whether or
 * not it succeeded, and scrolling to the end asks for more. Tapping a status row fills
 * assistanceList with one line per student, and the save button posts it and then resets the
 * screen. Saving is enabled only while dayAssitancIsValid is true and a line exists, and each of
 * the three network calls clears that flag when it ends.
 */
package com.norvivel.schoolmanagerteacher.ui.assistant

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.schoolmanagerdocente.components.recycleradapter.assistance.ListAsistantGroupAdapter
import com.norvivel.schoolmanagerdocente.components.recycleradapter.assistance.ListItemAssitantAdapter
import com.norvivel.schoolmanagerdocente.models.dataTest.DataTest
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.AssitantLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.capitalized
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.assitance.AdapterAsistanceItemGroupModel
import com.norvivel.schoolmanagerteacher.models.adapters.assitance.AdapterStatusAsistanceItemModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAssistanceRequest
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnTeachesRequest
import com.norvivel.schoolmanagerteacher.services.request.assistance.alumn.CreateAssistanceLineRequest
import com.norvivel.schoolmanagerteacher.services.request.assistance.alumn.CreateAssistanceRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.StatusAssitanceResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherTeachesLineResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherTeachesResponse
import com.norvivel.schoolmanagerteacher.services.response.alumn.AlumnResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AssistantActivity : AppCompatActivity(), View.OnClickListener,
    ListItemAssitantAdapter.OnItemCLickListener {
    /**
     * The scroll listener and later pages use this adapter. Only reset assigns it; loadAdapter and
     * loadAdapterClear put new adapters on the list without storing them here.
     */
    private lateinit var adapter: ListAsistantGroupAdapter
    private lateinit var binding: AssitantLayoutBinding
    /**
     * True only after a picked class line's day matches today's mapped day. ltoPause sets it back
     * to false after every network call, so the class must be picked again before saving can be
     * enabled.
     */
    private var dayAssitancIsValid: Boolean = false
    private val dataTest = DataTest()
    /**
     * Holds the kept statuses, and every student row gets one copy of each entry.
     * findStatusAssitance appends, so reset replaces this list before fetching again.
     */
    var statusAssitanceList: MutableList<AdapterStatusAsistanceItemModel> = mutableListOf()
    private var pagination = Pagination()
    private var TeacherTeachesID = ""
    private var TeacherTeachesLineID = ""
    private var TeacherID = ""
    private var AcademicSettingID = ""
    /**
     * Null when no classroom applies; it is sent as it stands in the save request.
     */
    private var ClassRoomID: String? = null
    /**
     * Class lines from the intent JSON, in picker order, so picker index i is classsList[i].
     */
    private var classsList: MutableList<TeacherTeachesLineResponse> = mutableListOf()
    /**
     * Holds at most one line per student, because addAsssistance updates an existing line instead
     * of adding a second.
     */
    private var assistanceList: MutableList<CreateAssistanceLineRequest> = mutableListOf()
    val servicesWS: ServicesWS = ServicesWS(this)
    private var util: Utilities = Utilities(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AssitantLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        util.hasNavigationBar(binding.root)

        binding.tbrAssitant.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.grpCalendar.setOnClickListener(this)

        // Attached before Init starts the first load, so the end-of-list check is in place once
        // rows appear.
        loadInfinityScroll()

        Init()

        binding.fabAssitanceCreate.isEnabled = false;
        // addValidation only launches the save coroutine and returns, so reset runs at once. reset
        // assigns new lists rather than clearing the old ones, so the lines already handed to the
        // request are not emptied.
        binding.fabAssitanceCreate.setOnClickListener {
            addValidation()
            reset()
        }

        // Stays hidden until a student page loads successfully; findAlumnTeacherTeaches makes it
        // visible.
        binding.rvList.visibility = View.INVISIBLE;
        binding.swipeRefresh.setColorSchemeResources(R.color.swipeRefreshColor);
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.white);
        // Refreshing refetches statuses and students through reset, and loadAdapterClear shows an
        // empty list until the first page returns.
        binding.swipeRefresh.setOnRefreshListener {
            reset()
            loadAdapterClear()
        }
    }

    /**
     * Clears the picked class, the marks and the statuses, installs an empty adapter and a fresh
     * Pagination, then refetches the statuses, which in turn reloads the students. The picker is
     * rebuilt from the unchanged classsList.
     */
    private fun reset() {
        binding.fabAssitanceCreate.isEnabled = false;
        TeacherTeachesLineID = ""
        ClassRoomID = null
        assistanceList = mutableListOf()
        binding.txtClassSelect.setText(null)
        statusAssitanceList = mutableListOf()
        val list: MutableList<AdapterAsistanceItemGroupModel> = mutableListOf()
        adapter = ListAsistantGroupAdapter(list, this, this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        pagination = Pagination()

        findStatusAssitance()
        loadClassSelector()
    }

    /**
     * If anything here throws, the catch ends Init. A JSON extra that fails to parse therefore
     * leaves no class lines and starts no status fetch.
     */
    fun Init() {
        try {
            var intent = intent
            binding.txtCalendarDateTitle.isEnabled = false;
            binding.txtCalendarDateTitle.text =
                util.dateTimeUtil.fullDayWithDate
                    .format(util.currentCalendarLocalDefault.timeInMillis).capitalized()
            // toString on a nullable value turns a missing preference or extra into the text
            // "null" instead of failing.
            TeacherID =
                util.preferences?.getPreference("SMUSERID").toString()
            AcademicSettingID =
                intent.getStringExtra("SMACADEMICSETTINGID").toString()
            TeacherTeachesID =
                intent.getStringExtra("SMTEACHERTEACHESID").toString()

            val json =
                intent.getStringExtra("SMJSONEXTRA").toString()
            val classResponse =
                util.gson.fromJson(json, TeacherTeachesResponse::class.java)
            // Lines are appended, which is safe because Init runs once from onCreate.
            classsList.addAll(classResponse.listTeacherTeachesLine)
            loadClassSelector()
            findStatusAssitance()
        } catch (e: Exception) {
        }
    }

    /**
     * Builds one label per class line as resolved day, start hour and end hour. Picking a label
     * stores that line's ids and decides whether today is a valid day for it.
     */
    fun loadClassSelector() {
        val listString: MutableList<String> = mutableListOf()
        classsList.forEach { t ->

            listString.add(
                "${util.dayResolver?.dayResolver(t.day)}, ${t.hourInit} - ${t.hourFinish}"
            )
        }

        val adapter = ArrayAdapter(
            this@AssistantActivity,
            com.karumi.dexter.R.layout.support_simple_spinner_dropdown_item, listString
        )

        binding.txtClassSelect.setAdapter(adapter)
        binding.txtClassSelect.setOnItemClickListener { adapterView, _, i, l ->
            binding.fabAssitanceCreate.isEnabled = false;
            // Index i matches classsList because the labels were built in the same order.
            TeacherTeachesLineID = classsList[i].idTeacherTeachesLine
            ClassRoomID = classsList[i].classRoomId
            // If either the classroom or the line id is blank, the request goes without a
            // classroom; the line id is kept.
            if (ClassRoomID.isNullOrBlank() || TeacherTeachesLineID.isNullOrEmpty()) {
                ClassRoomID = null;
            }
            // Maps getDayWeek values 1 to 7 onto 0 to 6 to compare with the line's day. For
            // example, 3 becomes 2, so only a line with day 2 is valid today. Any other value
            // gives null and no line matches.
            var dayCurent = when (util.dateTimeUtil.getDayWeek()) {
                1 -> 0
                2 -> 1
                3 -> 2
                4 -> 3
                5 -> 4
                6 -> 5
                7 -> 6
                else -> null
            }
            dayAssitancIsValid = (dayCurent != null && classsList[i].day == dayCurent)
            // Both conditions are needed because students may be marked before or after the class
            // is picked.
            binding.fabAssitanceCreate.isEnabled = (dayAssitancIsValid && assistanceList.size > 0);
        }
    }

    /**
     * Asks for the next student page when the last item is fully visible and pagination still
     * reports more data.
     */
    private fun loadInfinityScroll() {
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //se obtiene el layoutManager del RecyclerView
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                //se verifica si se puden cargar mas datos y tambien se revisa que el layoutManager no sea nulo
                if (pagination.loadMoreData && layoutManager != null) {
                    //se obtiee la ultima vista visible
                    val lastItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    //se verifica si la ultima vista es la ultima del RVL
                    if (lastItem == adapter.itemCount - 1) {
                        loadValidation()
                    }
                }
            }
        });

    }

    /**
     * Shows list through a new adapter; the adapter field is left unchanged.
     */
    fun loadAdapter(list: MutableList<AdapterAsistanceItemGroupModel>) {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = ListAsistantGroupAdapter(list, this, this)
    }

    /**
     * Shows an empty list through a new adapter that is not kept in the adapter field.
     */
    fun loadAdapterClear() {
        val list: MutableList<AdapterAsistanceItemGroupModel> = mutableListOf()
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = ListAsistantGroupAdapter(list, this, this)
    }

    override fun onClick(v: View?) {
        val id = v?.id ?: return
    }

    /**
     * Fetches one page of students and turns each student into a group row whose sub-rows are
     * copies of the current statuses.
     */
    private fun findAlumnTeacherTeaches(request: FindAlumnTeachesRequest) {
        ltoPlay()
        // Requests the next page with 1000 students per page.
        val pa = PaginationRequest(pagination.getNextPage, 1000.toString())
        pa.includesRelations = mutableListOf<String>("")
        request.pagination = pa
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.alumnService().findAlumnTeacherTeaches(request)
                }
                // The body is parsed before the status check so that the error branch can also
                // read the server code.
                val baseResponse =
                    util.gson.fromJson(response.result, BaseResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    if (baseResponse.code == "999") {
                        // The records are serialized again and read back as an AlumnResponse
                        // array.
                        val jsonItemResponse = util.gson.toJson(baseResponse.records)
                        val alumnList = util.gson.fromJson(
                            jsonItemResponse,
                            Array<AlumnResponse>::class.java
                        )

                        val list: MutableList<AdapterAsistanceItemGroupModel> = mutableListOf()
                        // Example: two kept statuses and three students give three groups of two
                        // rows. Each row carries its student's id, so a tap knows whose line to
                        // set.
                        alumnList.forEach { t->
                            val statusList: MutableList<AdapterStatusAsistanceItemModel> = mutableListOf()
                            statusAssitanceList.forEach { t2 ->
                                statusList.add(AdapterStatusAsistanceItemModel(t2.id,t2.title,0, idAlumn = t.idAlumn))
                            }
                            list.add(AdapterAsistanceItemGroupModel(id = t.idAlumn,
                                title = "${t.name} ${t.lastName} ${t.motherLastName}",
                                subList = statusList))
                        }

                        // The first page gets a new adapter, and later pages are appended to the
                        // adapter field.
                        if (pagination.firtsLoad) {
                            loadAdapter(list)
                        } else {
                            adapter.addAll(list)
                        }
                        // The next request and the next scroll check read this new Pagination
                        // built from the server's page counts.
                        pagination = Pagination(
                            TotalPage = baseResponse.totalPages,
                            Current = baseResponse.currentPage
                        )
                        binding.rvList.visibility = View.VISIBLE;
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            baseResponse.code,
                            baseResponse.message
                        )
                    }
                } else {
                    // With no server code, the message is chosen by HTTP status; otherwise the
                    // server's code and message are shown.
                    if (baseResponse.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCode(response.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            baseResponse.code,
                            baseResponse.message
                        )
                    }
                }
            } catch (e: Exception) {
                // Network and parsing failures show the exception's message.
                util.resolverMessage?.messageStatusCodeSM(message = e.message.toString())
            } finally {
                ltoPause()
            }
        }
    }

    /**
     * Builds the student query from the teacher-teaches, teacher and academic setting ids; the
     * picked class line plays no part in it.
     */
    fun loadValidation() {
        findAlumnTeacherTeaches(
            FindAlumnTeachesRequest(idTeacherTeaches = TeacherTeachesID,
                idTeacher = TeacherID, idAcademicSetting = AcademicSettingID)
        )
    }

    /**
     * Fetches up to 100 attendance statuses. Only the code "999" path keeps any of them.
     */
    private fun findStatusAssitance() {
        ltoPlay()
        var request =
            FindAssistanceRequest(pagination = PaginationRequest(perPager = "100"))
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO)
                {
                    servicesWS.assistanceService().FindStatusAssistance(request)
                }
                val baseResponse =
                    util.gson.fromJson(response.result, BaseResponse::class.java)

                if (response.status == HttpStatusCode.OK) {
                    if (baseResponse.code == "999") {

                        val jsonItemResponse = util.gson.toJson(baseResponse.records)
                        val statusList = util.gson.fromJson(
                            jsonItemResponse,
                            Array<StatusAssitanceResponse>::class.java
                        )
                        val list2: MutableList<AdapterStatusAsistanceItemModel> = mutableListOf()
                        for(response in statusList){
                            // The names must match exactly; every other status is dropped.
                            if(response.name == "Asistio" || response.name == "Falta"){
                                list2.add(AdapterStatusAsistanceItemModel(response.idStatusAssistance, response.name))
                            }
                        }
                        // Appends to the list, relying on reset to have replaced it beforehand.
                        statusAssitanceList.addAll(list2)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            baseResponse.code,
                            baseResponse.message
                        )
                    }
                } else {
                    if (baseResponse.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCode(response.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            baseResponse.code,
                            baseResponse.message
                        )
                    }
                }
            } catch (e: Exception) {
                util.resolverMessage?.messageStatusCodeSM(message = e.message.toString())
            } finally {
                ltoPause()
                //se cargan los alumnos
                loadValidation()
            }
        }
    }


    /**
     * Records the tapped status for one student. It updates the student's line if one exists,
     * otherwise it adds a line. Example: tapping Asistio and then Falta for the same student
     * leaves one line holding Falta's id.
     */
    private fun addAsssistance(assitance: AdapterStatusAsistanceItemModel) {
        if (assistanceList.size > 0) {
            val assisstanceTemp =
                assistanceList.firstOrNull { request -> request.alumnId == assitance.idAlumn }
            if (assisstanceTemp != null) {
                var assistanceLine = assistanceList.firstOrNull { request -> request.alumnId == assitance.idAlumn }
                assistanceLine?.statusAssistanceId = assitance.id
            } else {
                // The registration date is taken when the status is tapped, not when the list is
                // saved.
                assistanceList.add(
                    CreateAssistanceLineRequest(alumnId = assitance.idAlumn,
                        statusAssistanceId = assitance.id,
                        registrationDate = util.dateTimeUtil.dateTimeZoneInWS
                            .format(util.currentCalendarLocalDefault.timeInMillis))
                )
            }
        } else {
            // With an empty list there is nothing to search, so the first line is added directly.
            assistanceList.add(
                CreateAssistanceLineRequest(alumnId = assitance.idAlumn,
                    statusAssistanceId = assitance.id,
                    registrationDate = util.dateTimeUtil.dateTimeZoneInWS
                        .format(util.currentCalendarLocalDefault.timeInMillis)))
        }
        // Saving is enabled once one student has a status and a class held today is picked.
        binding.fabAssitanceCreate.isEnabled = dayAssitancIsValid && assistanceList.size > 0
    }

    /**
     * Sends the teacher-teaches id, the classroom (possibly null) and every current line in one
     * request.
     */
    private fun addValidation() {
        createAssistance(CreateAssistanceRequest(
            teacherTeachesId = TeacherTeachesID,
            classRoomId = ClassRoomID,
            listAssistanceLine = assistanceList))
    }

    private fun createAssistance(request: CreateAssistanceRequest) {
        // Disabled at once, so a second tap cannot send the same lines again while the request is
        // running.
        binding.fabAssitanceCreate.isEnabled = false;
        ltoPlay()
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO)
                {
                    servicesWS.assistanceService().create(request)
                }

                val baseResponse =
                    util.gson.fromJson(response.result, MessageValidationResponse::class.java)

                if (response.status == HttpStatusCode.OK) {
                    if (baseResponse.code == "999") {
                        //se muestra el mensaje
                        util.resolverMessage?.messageStatusCodeSM("999")
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(baseResponse.code)
                    }
                } else {
                    if (baseResponse.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCode(response.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(baseResponse.code)
                    }
                }
            } catch (e: Exception) {
                util.resolverMessage?.messageStatusCodeSM(message = e.message.toString())
            } finally {
                // The button is enabled and then disabled again, so it ends disabled. ltoPause in
                // between also clears day validity.
                binding.fabAssitanceCreate.isEnabled = true;
                ltoPause()
                binding.fabAssitanceCreate.isEnabled = false;
            }
        }
    }

    /**
     * Shows the loading overlay. The save and the fetches started by reset can overlap, and
     * whichever finishes first hides the overlay.
     */
    private fun ltoPlay() {
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
    }

    /**
     * Hides the overlay, stops the refresh spinner and clears dayAssitancIsValid. Each network
     * method calls this in its finally block.
     */
    private fun ltoPause() {
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility = View.GONE
        binding.swipeRefresh.setRefreshing(false)
        dayAssitancIsValid = false
    }

    /**
     * A status row tap from the list adapter; it records that student's status.
     */
    override fun onItemClick(v: View, position: Int, data: AdapterStatusAsistanceItemModel) {
        addAsssistance(data);
    }

}
