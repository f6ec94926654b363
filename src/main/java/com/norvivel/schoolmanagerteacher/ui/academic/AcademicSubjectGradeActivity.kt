/*
 * Shows the students of one teacher's subject assignment for a chosen evaluation unit, or their
 * final averages, and lets the teacher open per-student criteria grading, start or finish a unit,
 * and capture unit or general observations for one student or a checked group. Init parses the
 * assignment JSON passed in the intent into weighingList, label and studyProgram. onResume then
 * builds the unit selector, and selectorUnity fills weighingID, weighingLineList and UnitNumber.
 * loadValidation starts an observation fetch and a student fetch. The student fetch waits for the
 * observation job, builds the adapter items, then fetches the unit's weighing to update its dates
 * and finished state, and finally checks whether any extraordinary students exist. These steps
 * share UnitNumber, weighingID, selectedFinalAverage and IsUnityFinalized, so Init must run before
 * the selector is built.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.academic.ListAlumnAdapter
import com.norvivel.schoolmanagerteacher.databinding.AcademicSubjectGradeLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.capitalized
import com.norvivel.schoolmanagerteacher.infraestructure.utils.DateTime.DateTimeUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.showSnackbar
import com.norvivel.schoolmanagerteacher.infraestructure.utils.statusCode.ResolverMessage
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.assitance.AdapterAsistanceItemGroupModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.CaptureGeneralObservationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.CaptureObservationUnityMassiveRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.CaptureUnityObservationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAcademicChargeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindCaptureObservationUnityRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindWeighingRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FinishUnitSubjectGradeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.ListCaptureObservationGeneralRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateWeighingDateInitRequest
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnExtraordinaryRequest
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnQualExtraOrOrdinaryRequest
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnTeachesRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.AcademicChargeResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.CaptureObservationUnityResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.StudyProgramResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherTeachesLineResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherTeachesResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.WeighingLineResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.WeighingResponse
import com.norvivel.schoolmanagerteacher.services.response.alumn.AlumnQualExtraOrOrdinaryResponse
import com.norvivel.schoolmanagerteacher.services.response.alumn.AlumnResponse
import com.norvivel.schoolmanagerteacher.ui.assistant.AssistanceRedisignActivity
import io.ktor.http.HttpStatusCode
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AcademicSubjectGradeActivity : AppCompatActivity(), ListAlumnAdapter.OnItemCLickListener, CaptureObservationListener {
    private lateinit var binding: AcademicSubjectGradeLayoutBinding
    internal val servicesWS = ServicesWS(this)
    /**
     * When true, names are built as last names first; since the items are sorted by title, this
     * also changes the list order to sort by surname.
     */
    private var IsGrouped = false
    private var dialog: Dialog? = null
    private lateinit var dialogView: View
    private val util = Utilities(this)
    private lateinit var adapter: ListAlumnAdapter
    private val resolverMessage = ResolverMessage(this)
    /**
     * Filled in Init from intent extras; an absent extra becomes the text "null" because of
     * toString on a null String.
     */
    private var TeacherTeachesID = ""
    private var TeacherTeachesLineID = ""
    /**
     * Read from the "SMUSERID" preference in Init and sent as idTeacher in every student request.
     */
    private var TeacherID = ""
    private var AcademicSettingID = ""

    /**
     * Filled in Init from the assignment's listTeacherTeachesLine.
     */
    private var classsList = mutableListOf<TeacherTeachesLineResponse>()
    /**
     * One entry per unit, copied from the intent JSON in Init and sorted by unity in
     * loadUnitSelector. The selector position i maps to weighingList[i]. findWeighing replaces
     * entries with the server copy that has the same idWeighing.
     */
    private var weighingList = mutableListOf<WeighingResponse>()
    /**
     * Weighing lines of the selected unit; serialized to JSON and handed to the criteria screen in
     * onItemClick.
     */
    private var weighingLineList: MutableList<WeighingLineResponse>? = mutableListOf()
    private var studyProgram: StudyProgramResponse? = null
    /**
     * Parsed from the "SMJSONEXTRA" extra in Init; re-serialized for the formative field screen
     * and read for ids in the observation requests.
     */
    private var TeacherTeachesTemp = TeacherTeachesResponse()

    private var NameSchoolSubject = ""
    private var NameAlumn = ""
    /**
     * Selected unit number as text, such as "2". It is null while nothing is chosen or when the
     * final average is chosen. Grade lookups compare it with the formatted unity of each subject
     * grade.
     */
    private var UnitNumber : String? = null
    /**
     * AcademicGroup, SchoolGrade and BaseRating are overwritten for every student in the response
     * loops, so they end up holding the last student's values.
     */
    private var AcademicGroup = ""
    private var SchoolGrade = ""
    private var BaseRating = ""
    /**
     * Set true after a successful finalizeUnity.
     */
    internal var IsPreviousFinalized = false
    /**
     * Null until a unit is selected; selectorUnity first sets it to "", then to the unit's
     * idWeighing. The edit icon only opens the menu when it is non-null.
     */
    private var weighingID : String? = null
    /**
     * Set true by findWeighing when the unit has both dateInit and dateFinish, and reset only by
     * selectorUnity. While true, the options menu hides finalize and edit criteria, and the edit
     * icon stays disabled.
     */
    private var IsUnityFinalized = false
    /**
     * Copied from the assignment in Init and forwarded to the criteria screen.
     */
    private var IsCaptureFree = false
    /**
     * True while the final average entry is selected; loadValidation then loads final grades
     * instead of unit grades.
     */
    var selectedFinalAverage = false
    /**
     * isMassive and isCaptureGeneral choose the observation mode. Each menu action sets them, and
     * they are passed to every CaptureObservationBottomSheet.
     */
    var isMassive = false
    var isCaptureGeneral = false

    //Fechas
    private var DateInit = ""
    private var DateFinish = ""
    private val dateTimeUtil = DateTimeUtil()
    /**
     * dateTempStart and dateTempEnd are set by the range picker; they are copied to
     * dateStartSelect and dateEndSelect only when the finalize dialog is applied.
     */
    var dateStartSelect = ""
    var dateEndSelect = ""
    var dateTempStart = ""
    var dateTempEnd = ""
    /**
     * Last applied finalize range; used to prefill the dialog on its next opening.
     */
    private var currentStartCalendar = Calendar.getInstance(Locale.getDefault())
    private var currentEndCalendar  = Calendar.getInstance(Locale.getDefault())
    /**
     * Range picked but not yet applied, taken from the corrected calendars.
     */
    private var currentCalendarStartTemp = Calendar.getInstance()
    private var currentCalendarEndTemp = Calendar.getInstance(Locale.getDefault())
    /**
     * Rebuilt on each picker confirmation as local midnight of the chosen days.
     */
    private var correctedCalendarStart = Calendar.getInstance()
    private var correctedCalendarEnd = Calendar.getInstance()
    /**
     * Reset in refreshData and replaced after each list response with the server's current and
     * total pages; its loadMoreData drives the scroll listener.
     */
    private var pagination = Pagination()
    /**
     * Incremented once per student whose unit grade is above zero, across every student load;
     * checked by validateAlumnsWithQualification.
     */
    private var countAlumnWithQualification = 0
    /**
     * Selector labels, aligned by position with weighingList, with the final average entry
     * appended last when allowed.
     */
    val classNameSchedule = mutableListOf<String>()
    /**
     * Grade tag from the study program, found in Init; it prefixes each unit label and appears in
     * the finalize option's text.
     */
    private var label = ""
    /**
     * Overwritten while each student is processed, so after a load it holds the last student's
     * academic charge id.
     */
    var idAcademicCharge = ""
    var observationUnity: String? = null
    var observationGeneral: String? = null
    val request = CaptureObservationUnityMassiveRequest()
    /**
     * Replaced by getCaptureObservationUnity on a "999" response; otherwise it keeps the previous
     * contents.
     */
    private var ListCaptureObservationUnity = mutableListOf<CaptureObservationUnityResponse>()
    /**
     * Job of the latest observation fetch; findAlumnTeacherTeaches joins it before it reads
     * ListCaptureObservationUnity.
     */
    private var observationJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any view is touched; the list and the extraordinary card
        // stay hidden until a response shows them.
        binding = AcademicSubjectGradeLayoutBinding.inflate(layoutInflater)
        binding.rvList.visibility = View.GONE
        binding.crdExtraordinary.visibility = View.GONE
        setContentView(binding.root)
        util.hasNavigationBar(binding.root)
        // Attaches the scroll listener before any data arrives; refreshData attaches it again
        // later.
        loadInfinityScroll()
        Init()

        // listeners
        binding.tbrApp.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // The finished-unit text starts empty; findWeighing fills it once a unit with both dates
        // is loaded.
        binding.tvUnityFinish.text = ""
        // The icon is disabled until findWeighing enables it for an unfinished unit, so the
        // options menu opens only for a loaded unit.
        binding.imgEditCriteria.setOnClickListener {
            if (weighingID != null) {
                DialogOption()
            }
        }

        // Flips the name order and reloads, so the list is rebuilt and re-sorted with the new
        // titles.
        binding.tvOrder.setOnClickListener {
            IsGrouped = !IsGrouped
            loadValidation()
        }

        // Opens the attendance screen for the current unit; UnitNumber may be null here when no
        // unit or the final average is selected.
        binding.crdAssistance.setOnClickListener {
            val intent = Intent(this, AssistanceRedisignActivity::class.java)
            intent.putExtra("SMTEACHERTEACHESID", TeacherTeachesID)
            intent.putExtra("SMACADEMICSETTINGID", AcademicSettingID)
            intent.putExtra("SMUNITI", UnitNumber)
            intent.putExtra("SMNAMESCHOOLSUBJECT", NameSchoolSubject)
            startActivity(intent)
        }

        // This card is only visible after findExtraordinaryAlumnTeacherTeaches finds at least one
        // extraordinary student.
        binding.crdExtraordinary.setOnClickListener {
            val intent = Intent(this, AcademicExtraordinaryActivity::class.java)
            intent.putExtra("SMTEACHERTEACHESID", TeacherTeachesID)
            intent.putExtra("SMNAMESCHOOLSUBJECT", NameSchoolSubject)
            startActivity(intent)
        }

        // Reloads the current unit or the final average; the spinner stops in ltoPause when a
        // request ends.
        binding.swipeRefresh.setOnRefreshListener {
            loadValidation()
        }

        // This card is only visible when Init found a training field for the assignment.
        binding.crdFieldFormative.setOnClickListener {
            val intent = Intent(this, FieldFormativeActivity::class.java)
            intent.putExtra("SMTEACHERTEACHESID", TeacherTeachesID)
            intent.putExtra("SMJSONEXTRA", util.gson.toJson(TeacherTeachesTemp))
            startActivity(intent)
        }

        // The button appears only after a menu action turns on the checkboxes; it sends the
        // checked students to the observation sheet.
        binding.tvCaptureMassiveObs.setOnClickListener {
            validateActionBtnCaptureMassive()
        }
    }

    /**
     * Builds the unit dropdown from weighingList. A unit whose dateFinish is null or empty is
     * recorded as blocked, and the final average entry is offered only when no unit is blocked.
     * For example, three units where only unit 1 has a dateFinish give blocked counts [2, 3] and
     * no final average entry.
     */
    fun loadUnitSelector(){
        classNameSchedule.clear()
        // sorting weighing list by unit
        if(weighingList.size > 1){
            // Sorting keeps the label order and the weighingList positions in step, because
            // selectorUnity indexes weighingList with the clicked position.
            weighingList.sortBy { it.unity }
        }
        // positions that cannot be selected because the previous unit is not finished
        val removeCountIndex = arrayListOf<Int>()
        // A 1-based running count of the units; this number, not the list index, is what gets
        // stored in removeCountIndex.
        var countUnit = 0
        weighingList.forEach {
            countUnit += 1
            classNameSchedule.add("$label ${it.unity}")
            if(it.dateFinish.isNullOrEmpty()){
                removeCountIndex.add(countUnit)
            }
        }
        // After a successful finalize, the flag releases the first blocked entry once and then is
        // cleared, so later rebuilds do not release another entry. With blocked counts [2, 3], the
        // result is [3].
        if(intent.getBooleanExtra("ISPREVIOUSUNITYFINALIZED", false) && removeCountIndex.isNotEmpty()){
            removeCountIndex.removeAt(0)
            intent.putExtra("ISPREVIOUSUNITYFINALIZED", false)
        }
        if(removeCountIndex.size == 0){
            classNameSchedule.add(binding.root.context.getString(R.string.finalAverage))
        }
        // The adapter also receives the blocked list along with the labels.
        val adapterKinship = AcademicSubjectGradeActivityUnitAdapter(this, removeCountIndex, classNameSchedule)
        binding.txtUnitSelect.setAdapter(adapterKinship)
        binding.txtUnitSelect.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // A blocked position shows message "017" instead of loading; the check compares
                // the clicked position with the stored counts.
                if(!removeCountIndex.contains(position)){
                    selectorUnity(position)
                } else {
                    resolverMessage.messageApp("017")
                }
            }
        }
        // setText with filtering off does not fire the click listener, so the first entry is
        // loaded by calling selectorUnity directly.
        if(weighingList.size > 0){
            binding.txtUnitSelect.setText(adapterKinship.getItem(0), false)
            selectorUnity(0)
        }
    }

    /**
     * Clears all per-unit state and hides the list before loading, so a failed or slow load never
     * shows the previous unit's data under the new label.
     */
    fun selectorUnity(position: Int){
        weighingID = ""
        weighingLineList = mutableListOf()
        UnitNumber = null
        binding.rvList.visibility = View.GONE
        binding.tvUnityFinish.text = ""
        IsUnityFinalized = false
        selectedFinalAverage = false
        binding.imgEditCriteria.isEnabled = false
        binding.imgEditCriteria.setColorFilter(getColor(R.color.bgSecondary))

        val label = classNameSchedule[position]
        // The final average entry is recognized by its label text; it has no weighingList entry,
        // so the method returns before indexing that list.
        if(label == binding.root.context.getString(R.string.finalAverage)){
            selectedFinalAverage = true
            loadValidation()
            return
        }
        weighingID = weighingList[position].idWeighing
        weighingLineList = weighingList[position].listWeighingLine
        UnitNumber = weighingList[position].unity.toString()
        // Only units numbered above zero trigger a load; a unit of 0 leaves the list hidden.
        if(UnitNumber?.toInt()!! > 0){
            loadValidation()
        }
    }

    /**
     * Reads the launch extras and fills the screen header. Any exception, such as invalid JSON or
     * a missing academicSetting, is swallowed, so the steps after it are skipped and the fields
     * keep their defaults.
     */
    fun Init() {
        try {
            val extras = intent
            TeacherID = util.preferences?.getPreference("SMUSERID").toString()
            AcademicSettingID = extras.getStringExtra("SMACADEMICSETTINGID").toString()
            TeacherTeachesID = extras.getStringExtra("SMTEACHERTEACHESID").toString()
            val jsonExtra = extras.getStringExtra("SMJSONEXTRA").toString()
            NameSchoolSubject = extras.getStringExtra("SMNAMESCHOOLSUBJECT").toString()
            binding.tvNameSchoolSubject.text = NameSchoolSubject
            // Every later step reads from this parsed object, so an exception here leaves
            // weighingList empty and the selector without units.
            TeacherTeachesTemp = util.gson.fromJson(jsonExtra,TeacherTeachesResponse::class.java)
            classsList.addAll(TeacherTeachesTemp.listTeacherTeachesLine)
            weighingList.addAll(TeacherTeachesTemp.listWeighing)
            IsCaptureFree = TeacherTeachesTemp.captureFree
            if(TeacherTeachesTemp.studyProgram != null){
                studyProgram = TeacherTeachesTemp.studyProgram
                // Picks the grade tag of the first study program order whose schoolGradeId matches
                // the assignment's grade; with no match, label stays empty.
                val sc = studyProgram!!.studyProgramSchoolGradeOrder
                    .filter { it.schoolGradeId == TeacherTeachesTemp.academicSetting!!.schoolGradeId }
                if(sc.isNotEmpty()){
                    label = sc[0].tag
                }
            }

            binding.imgEditCriteria.isEnabled = false
            binding.imgEditCriteria.setColorFilter(getColor(R.color.bgSecondary))

            // The formative field card shows only when capture of training fields is on and a
            // trainingFieldId is present; its text is empty when the trainingField object is
            // absent.
            if(TeacherTeachesTemp.captureTrainingField && TeacherTeachesTemp.studyProgramLine != null &&
                !TeacherTeachesTemp.studyProgramLine!!.trainingFieldId.isNullOrEmpty()){
                binding.crdFieldFormative.visibility = View.VISIBLE
                binding.tvFieldFormative.text = if(TeacherTeachesTemp.studyProgramLine!!.trainingField != null)
                    TeacherTeachesTemp.studyProgramLine!!.trainingField!!.description
                else ""
            } else {
                binding.crdFieldFormative.visibility = View.GONE
            }

        } catch (exception: Exception){}
    }

    override fun onResume() {
        super.onResume()
        // On the first resume no unit is chosen yet, so the selector is built. Later resumes
        // reload the current unit or the final average; a unit of 0 or less does nothing.
        if(UnitNumber != null){
            if(UnitNumber?.toInt()!! > 0) refreshData() else return
        } else if(selectedFinalAverage){
            loadValidation()
        } else {
            loadUnitSelector()
        }
    }

    /**
     * Starts again from the first page, reloads, and hides the massive capture button, because the
     * list is rebuilt without any checked items.
     */
    override fun refreshData() {
        pagination =  Pagination()
        loadValidation()
        // Replaces the scroll listener each time it is called.
        loadInfinityScroll()
        binding.tvCaptureMassiveObs.visibility = View.GONE
    }

    /**
     * Clears listeners first, so repeated calls never stack scroll listeners.
     */
    private fun loadInfinityScroll(){
        binding.rvList.clearOnScrollListeners()
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // While more pages are pending, reaching the fully visible last row triggers
                // loadValidation, and swipe refresh is turned off.
                val manager = recyclerView.layoutManager as LinearLayoutManager?
                if(pagination.loadMoreData){
                    if (manager != null && manager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1) {
                        loadValidation()
                    }
                    binding.swipeRefresh.isEnabled = false
                }
            }
        })
    }

    /**
     * Each load creates a new adapter over the new items, so the checkbox and check state of the
     * previous adapter is dropped.
     */
    fun loadAdapter(data: MutableList<AdapterAsistanceItemGroupModel>) {
        adapter = ListAlumnAdapter(data, this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
    }

    fun loadValidation() {
        // Both requests below run in their own coroutines. The alumn list waits for the
        // observation request before reading ListCaptureObservationUnity.
        val request = FindCaptureObservationUnityRequest()
        request.idTeacherTeaches = TeacherTeachesID
        getCaptureObservationUnity(request)

        // Final average mode uses its own request and rendering and does not read the observation
        // list.
        if(selectedFinalAverage){
            val request = FindAlumnQualExtraOrOrdinaryRequest(TeacherTeachesID)
            findFinalAverageAlumnTeacherTeaches(request)
        } else {
            val request = FindAlumnTeachesRequest(
                idTeacherTeaches = TeacherTeachesID,
                idTeacher = TeacherID,
                idAcademicSetting = AcademicSettingID
            )
            findAlumnTeacherTeaches(request)
        }
    }

    /**
     * Only idTeacherTeaches is set on the request, so it fetches every unit observation of the
     * assignment; findAlumnTeacherTeaches matches them to students and units on the client side.
     */
    private fun getCaptureObservationUnity(request: FindCaptureObservationUnityRequest) {
        observationJob = lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { servicesWS.captureObservationUnity().findCaptureObservationUnity(request) }
                val resultApi = util.gson.fromJson(response.result, BaseResponse::class.java)
                if(response.status == HttpStatusCode.OK && resultApi.code == "999"){
                    val json = util.gson.toJson(resultApi.records)
                    val listCaptureObservationUnity = util.gson.fromJson(json, Array<CaptureObservationUnityResponse>::class.java)
                    ListCaptureObservationUnity = listCaptureObservationUnity.toMutableList()
                }
            } catch (exception: Exception) {
            }
        }
    }

    /**
     * Returns the first record's observation text. It returns null on a non-OK status, on a code
     * other than "999", when there are no records, or when any exception occurs.
     */
    private suspend fun findCaptureObservationUnity(request: FindCaptureObservationUnityRequest): String?{
        return try {
            val response = withContext(Dispatchers.IO) { servicesWS.captureObservationUnity().findCaptureObservationUnity(request) }
            val resultApi = util.gson.fromJson(response.result, BaseResponse::class.java)
            if(response.status == HttpStatusCode.OK){
                if(resultApi.code == "999"){
                    val json = util.gson.toJson(resultApi.records)
                    val listCaptureObservationUnity = util.gson.fromJson(json, Array<CaptureObservationUnityResponse>::class.java)
                    listCaptureObservationUnity.firstOrNull()?.observation
                } else {
                    null
                }
            } else {
                null
            }
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Same flow as findCaptureObservationUnity, but it queries academic charges and returns the
     * first record's observationGeneral, or null on any failure.
     */
    private suspend fun findCaptureGeneralObservation(request: FindAcademicChargeRequest): String?{
        return try {
            val response = withContext(Dispatchers.IO) { servicesWS.academicChargeService().FindAcademicCharge(request) }
            val resultApi = util.gson.fromJson(response.result, BaseResponse::class.java)
            if(response.status == HttpStatusCode.OK){
                if(resultApi.code == "999"){
                    val json = util.gson.toJson(resultApi.records)
                    val academicCharge = util.gson.fromJson(json, Array<AcademicChargeResponse>::class.java)
                    academicCharge.firstOrNull()?.observationGeneral
                } else {
                    null
                }
            } else {
                null
            }
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Loads every student for the selected unit as one page of up to 1000 records, including their
     * grades and weighing lines. It builds one list item per student, with the unit grade, the
     * missing-capture flag and an observation marker, then loads the unit's weighing and checks
     * for extraordinary students.
     */
    private fun findAlumnTeacherTeaches(request: FindAlumnTeachesRequest) {
        ltoPlay()
        val paginationRequest = PaginationRequest("1", "1000")
        paginationRequest.includesRelations = mutableListOf(
            "ListAcademicCharge.ListSubjectGrade.ListSubjectGradeLine",
            "ListAcademicCharge.TeacherTeaches.ListWeighing.ListWeighingLine.EvaluationCriteria"
        )
        request.pagination = paginationRequest
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { servicesWS.alumnService().findAlumnTeacherTeaches(request) }
                // Suspends until the observation fetch from the same loadValidation finishes, so
                // haveObservation uses fresh data; a null job skips the wait.
                observationJob?.join()
                val resultApi = util.gson.fromJson(response.result, BaseResponse::class.java)
                if(response.status == HttpStatusCode.OK){
                    if(resultApi.code == "999"){
                        val json = util.gson.toJson(resultApi.records)
                        val alumnTeacherTeaches = util.gson.fromJson(json, Array<AlumnResponse>::class.java)
                        val items = mutableListOf<AdapterAsistanceItemGroupModel>()
                        alumnTeacherTeaches.forEach {
                            var StateExtraordinary = false
                            var subjectGrade = 0f
                            idAcademicCharge = ""
                            // Only charges of this assignment are searched. The first
                            // non-extraordinary grade whose unity, formatted as text, equals
                            // UnitNumber wins; for example, unity 2 matches UnitNumber "2". The
                            // outer loop then stops.
                            for(academicCharge in it.listAcademicCharge.filterNotNull()){
                                if(academicCharge.teacherTeachesId != TeacherTeachesID) continue
                                // Each item copies the value it has at that moment; an alumn
                                // without a charge here gets an empty one.
                                idAcademicCharge = academicCharge.idAcademicCharge
                                var found = false
                                for(subjectGrades in academicCharge.listSubjectGrade){
                                    // A null isExtraordinary counts as ordinary.
                                    val extraordinary = subjectGrades.isExtraordinary ?: false
                                    if(String.format("%s", subjectGrades.unity) == UnitNumber && !extraordinary){
                                        subjectGrade = subjectGrades.subjectGrade
                                        StateExtraordinary = subjectGrades.missingCapture
                                        found = true
                                        break
                                    }
                                }
                                if(found){
                                    break
                                }
                            }
                            AcademicGroup = it.academicGroup.toString()
                            SchoolGrade = it.schoolGrade.toString()
                            BaseRating = it.baseRating.toString()
                            NameAlumn = "${it.name} ${it.lastName} ${it.motherLastName}"
                            var sub = "${it.name} ${it.lastName} ${it.motherLastName}"
                            if(IsGrouped){
                                sub = "${it.lastName} ${it.motherLastName} ${it.name}"
                            }
                            // All four keys must match, including the unit number; with UnitNumber
                            // null nothing matches, so haveObservation is false for every student.
                            val captureObservation = ListCaptureObservationUnity.filter { filter ->
                                filter.idAlumn == it.idAlumn && filter.idAcademicCharge == idAcademicCharge &&
                                        filter.idTeacherTeaches == TeacherTeachesID &&
                                        UnitNumber != null && filter.unity == UnitNumber!!.toInt()
                            }
                            // Only a non-empty observation on the first match marks the student as
                            // having one.
                            val stateObs = captureObservation.isNotEmpty() &&
                                    captureObservation[0].observation != null &&
                                    captureObservation[0].observation != ""
                            // Only grades above zero are counted and shown, appended to the title:
                            // a grade of 8.5 gives "<name> / 8.5", while 0 shows the name alone.
                            if(subjectGrade > 0){
                                countAlumnWithQualification += 1
                                sub += " / $subjectGrade"
                            }
                            items.add(
                                AdapterAsistanceItemGroupModel(
                                    it.idAlumn, sub, null, avatar = it.urlPhoto,
                                    missingCapture = StateExtraordinary,
                                    idAcademicCharge = idAcademicCharge,
                                    haveObservation = stateObs
                                )
                            )
                        }
                        // Sorting by title puts the items in name order, or surname order when
                        // IsGrouped is on.
                        if(items.size > 1){
                            items.sortBy { it.title }
                        }
                        loadAdapter(items)
                        pagination = Pagination(resultApi.currentPage, TotalPage = resultApi.totalPages)
                        // Only a unit above zero loads its weighing; that response is also what
                        // makes the list visible and updates the finished state and the edit icon.
                        if(UnitNumber != null){
                            if(UnitNumber?.toInt()!! > 0){
                                val request = FindWeighingRequest(weighingID!!)
                                findWeighing(request)
                            }
                        }
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(resultApi.code, resultApi.message)
                    }
                } else {
                    // When the body has no code, the message comes from the HTTP status; otherwise
                    // it comes from the API code and message.
                    if(resultApi.code.isNullOrEmpty()){
                        util.resolverMessage?.messageStatusCode(response.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(resultApi.code, resultApi.message )
                    }
                }
                // Runs after every parsed response, success or not; its finally block hides the
                // loader that ltoPlay showed above.
                loadValidationExtraordinary()
            } catch (exception: Exception) {
                // On an exception the loader is hidden here, and the extraordinary check is
                // skipped.
                ltoPause()
            }
        }
    }

    fun loadValidationExtraordinary(){
        val request = FindAlumnExtraordinaryRequest(TeacherTeachesID)
        findExtraordinaryAlumnTeacherTeaches(request)
    }

    /**
     * Hides the extraordinary card, then shows it only when the query returns at least one
     * student; on failure the card stays hidden.
     */
    private fun findExtraordinaryAlumnTeacherTeaches(request: FindAlumnExtraordinaryRequest) {
        binding.crdExtraordinary.visibility = View.GONE
        val paginationRequest = PaginationRequest("1", "1000")
        paginationRequest.includesRelations = mutableListOf("ListAcademicCharge.ListSubjectGrade")
        request.pagination = paginationRequest
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { findExtraordinaryAlumnTeacherTeachesResponse(request) }
                val resultApi = util.gson.fromJson(response.result, BaseResponse::class.java)
                if(response.status == HttpStatusCode.OK){
                    if(resultApi.code == "999"){
                        val json = util.gson.toJson(resultApi.records)
                        val alumnTeacherTeaches = util.gson.fromJson(json, Array<AlumnResponse>::class.java)
                        if(alumnTeacherTeaches.isNotEmpty()){
                            binding.crdExtraordinary.visibility = View.VISIBLE
                        }
                    }
                }
            } catch (exception: Exception) {
            } finally {
                ltoPause()
            }
        }
    }

    /**
     * Lists final grades. For each student it takes the first qualification record of this
     * assignment and shows only students whose finalSubjectGrade is above zero, with "Ord", or
     * "Ext" and the opportunity number, after the grade.
     */
    private fun findFinalAverageAlumnTeacherTeaches(request: FindAlumnQualExtraOrOrdinaryRequest) {
        ltoPlay()
        val paginationRequest = PaginationRequest("1", "1000")
        paginationRequest.includesRelations = mutableListOf(
            "ListAcademicCharge.ListSubjectGrade"
        )
        request.pagination = paginationRequest
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { findFinalAverageAlumnTeacherTeachesResponse(request) }
                val resultApi = util.gson.fromJson(response.result, BaseResponse::class.java)
                if(response.status == HttpStatusCode.OK){
                    if(resultApi.code == "999"){
                        val json = util.gson.toJson(resultApi.records)
                        val alumnTeacherTeaches = util.gson.fromJson(json, Array<AlumnResponse>::class.java)
                        val items = mutableListOf<AdapterAsistanceItemGroupModel>()
                        alumnTeacherTeaches.forEach { alumn ->
                            var qual: AlumnQualExtraOrOrdinaryResponse? = null
                            // Null entries are skipped, and the first record with this
                            // assignment's id is used.
                            for(x in alumn.alumnQualExtraOrOrdinary.filterNotNull()){
                                if(x.idTeacherTeaches != TeacherTeachesID) continue
                                qual = x
                                break
                            }
                            if(qual != null){
                                AcademicGroup = alumn.academicGroup.toString()
                                SchoolGrade = alumn.schoolGrade.toString()
                                BaseRating = alumn.baseRating.toString()
                                NameAlumn = "${alumn.name} ${alumn.lastName} ${alumn.motherLastName}"
                                var sub = "${alumn.name} ${alumn.lastName} ${alumn.motherLastName}"
                                var typeSubject = "Ord"
                                // Extraordinary records show the opportunity; for example,
                                // opportunity 2 gives the suffix "Ext 2".
                                if(qual.isExtraordinary){
                                    typeSubject = "Ext ${qual.oportunity}"
                                }
                                if(qual.finalSubjectGrade > 0){
                                    sub += " / ${qual.finalSubjectGrade} $typeSubject"
                                    // The list becomes visible only when at least one student has
                                    // a final grade; otherwise it stays hidden from selectorUnity.
                                    binding.rvList.visibility = View.VISIBLE
                                    items.add(
                                        AdapterAsistanceItemGroupModel(
                                            alumn.idAlumn, sub, null,
                                            avatar = alumn.urlPhoto
                                        )
                                    )
                                }
                            }
                        }

                        // An empty result still replaces the adapter, so the previous unit's rows
                        // are not left behind.
                        loadAdapter(items)
                        pagination = Pagination(resultApi.currentPage, TotalPage = resultApi.totalPages)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(resultApi.code, resultApi.message)
                    }
                } else {
                    if(resultApi.code.isNullOrEmpty()){
                        util.resolverMessage?.messageStatusCode(response.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(resultApi.code, resultApi.message )
                    }
                }
            } catch (exception: Exception) {
            } finally {
                ltoPause()
            }
        }
    }

    /**
     * Fetches the selected weighing with its lines and criteria and swaps it into weighingList by
     * idWeighing. It also refreshes weighingLineList, shows the finished range when both dates
     * exist, and enables the edit icon while the unit is unfinished.
     */
    private fun findWeighing(request: FindWeighingRequest) {
        val paginationRequest = PaginationRequest("1", "1000")
        paginationRequest.includesRelations = mutableListOf("ListWeighingLine.EvaluationCriteria")
        request.pagination = paginationRequest
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { findWeighingResponse(request) }
                val resultApi = util.gson.fromJson(response.result, BaseResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    if (resultApi.code == "999") {
                        val json = util.gson.toJson(resultApi.records)
                        val weighingRes = util.gson.fromJson(json, Array<WeighingResponse>::class.java)
                        // The list is shown on any "999" response, even one with no matching
                        // weighing.
                        binding.rvList.visibility = View.VISIBLE
                        weighingRes.forEach { weighing ->
                            for ((index, weighingSubjectGrade) in weighingList.withIndex()) {
                                if (weighing.idWeighing == weighingSubjectGrade.idWeighing) {
                                    weighingList[index] = weighing
                                    weighingLineList = weighing.listWeighingLine
                                    if(weighing.dateInit != null && weighing.dateFinish != null){
                                        // The first 10 characters are read as year-month-day and
                                        // reordered, so "YYYY-MM-DD..." becomes "DD/MM/YYYY". If
                                        // the split does not give three parts, that side stays
                                        // empty.
                                        val start = weighing.dateInit!!.subSequence(0, 10).split("-")
                                        val finish = weighing.dateFinish!!.subSequence(0, 10).split("-")
                                        var startDate = ""
                                        var finishDate = ""
                                        if(start.size == 3) startDate = "${start[2]}/${start[1]}/${start[0]}"
                                        if(finish.size == 3) finishDate = "${finish[2]}/${finish[1]}/${finish[0]}"
                                        IsUnityFinalized = true
                                        binding.tvUnityFinish.text =
                                            "${resources.getString(R.string.unityFinish)}  $startDate - $finishDate"
                                        binding.tvUnityFinish.setTextColor(getColor(R.color.StatusComplete))
                                    }
                                    // IsUnityFinalized is only set here, never cleared, so a unit
                                    // already seen as finished keeps the icon disabled.
                                    if (!IsUnityFinalized) {
                                        binding.imgEditCriteria.isEnabled = true
                                        binding.imgEditCriteria.setColorFilter(binding.root.context.getColor(R.color.red))
                                    }
                                    break
                                }
                            }
                        }
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(resultApi.code, resultApi.message)
                    }
                } else {
                    if (resultApi.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCode(response.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(resultApi.code, resultApi.message)
                    }
                }
            } catch (exception: Exception) {
            }
        }
    }

    /**
     * Sends the finish request for the current unit and date range. On "999" it records the extra
     * that lets loadUnitSelector release one blocked unit, reloads the students and shows the
     * success message; any other outcome shows the API's message and description.
     */
    private fun finalizeUnity(request: FinishUnitSubjectGradeRequest) {
        ltoPlay()
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { finalizeUnityResponse(request) }
                val resultApi = util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                if(response.status == HttpStatusCode.OK){
                    if(resultApi.code == "999"){
                        IsPreviousFinalized = true
                        intent.putExtra("ISPREVIOUSUNITYFINALIZED", true)

                        val request = FindAlumnTeachesRequest(
                            idTeacherTeaches = TeacherTeachesID,
                            idTeacher = TeacherID,
                            idAcademicSetting = AcademicSettingID
                        )
                        findAlumnTeacherTeaches(request)
                        util.resolverMessage?.messageStatusCodeSM("999")
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(resultApi.code, resultApi.message, resultApi.description)
                    }
                } else {
                    util.resolverMessage?.messageStatusCodeSM(resultApi.code, resultApi.message, resultApi.description)
                }
            } catch (exception: Exception) {
            } finally {
                ltoPause()
            }
        }
    }

    /**
     * Requires a selected unit: weighingID is unwrapped with !!. On success it fetches the
     * weighing again, so the dates and the edit icon reflect the started unit.
     */
    private fun initializeUnity() {
        val request = UpdateWeighingDateInitRequest(TeacherTeachesID, weighingID!!)
        ltoPlay()
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { initializeUnityResponse(request) }
                val resultApi = util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                if(response.status == HttpStatusCode.OK){
                    if(resultApi.code == "999"){
                        val requestWeighing = FindWeighingRequest(weighingID!!)
                        findWeighing(requestWeighing)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(resultApi.code)
                    }
                } else {
                    if(resultApi.code.isNullOrEmpty()){
                        util.resolverMessage?.messageStatusCode(response.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(resultApi.code)
                    }
                }
            } catch (exception: Exception) {
            } finally {
                ltoPause()
            }
        }
    }

    /**
     * Builds the unit actions menu from a shared six-slot layout. Each slot's label and card are
     * found by the same ids inside that slot, and visibility decides which actions appear.
     */
    private fun DialogOption(){
        dialogView = View.inflate(binding.root.context, R.layout.dialog_menu_options_layout, null)
        val option1 = dialogView.findViewById<View>(R.id.option1)
        val option2 = dialogView.findViewById<View>(R.id.option2)
        val option3 = dialogView.findViewById<View>(R.id.option3)
        val option4 = dialogView.findViewById<View>(R.id.option4)
        val option5 = dialogView.findViewById<View>(R.id.option5)
        val option6 = dialogView.findViewById<View>(R.id.option6)
        option1.visibility = View.GONE //Inicializar
        option2.visibility = View.GONE //asistencia
        option3.visibility = View.GONE //Finalizar
        option4.visibility = View.GONE //Editar Criterios
        option5.visibility = View.VISIBLE //Capturar obs unidad
        option6.visibility = View.VISIBLE //capturar obs general
        // Finish and edit criteria are offered only while the unit is not finished; the two
        // observation actions are always offered.
        if(!IsUnityFinalized){
            option3.visibility = View.VISIBLE
            option4.visibility = View.VISIBLE
        }
        val lblInit = option1.findViewById<TextView>(R.id.lblOption)
        val lblAssistance = option2.findViewById<TextView>(R.id.lblOption)
        val lblFinalize = option3.findViewById<TextView>(R.id.lblOption)
        val lblEdit = option4.findViewById<TextView>(R.id.lblOption)
        val lblCaptureUnity = option5.findViewById<TextView>(R.id.lblOption)
        val lblCaptureGeneral = option6.findViewById<TextView>(R.id.lblOption)
        lblInit.setText(R.string.startUnit)
        lblAssistance.setText(R.string.assistance)
        // The finish label ends with the lowercased grade tag found in Init.
        lblFinalize.text = "${getString(R.string.finalize)} ${label.lowercase()}"
        lblEdit.setText(R.string.editCriteria)
        lblCaptureUnity.setText(R.string.observationUnity)
        lblCaptureGeneral.setText(R.string.observationGeneral)

        val crdInit = option1.findViewById<CardView>(R.id.cvOption)
        val crdAssistance = option2.findViewById<CardView>(R.id.cvOption)
        val crdFinalize = option3.findViewById<CardView>(R.id.cvOption)
        val crdEdit = option4.findViewById<CardView>(R.id.cvOption)
        val crdCaptureUnity = option5.findViewById<CardView>(R.id.cvOption)
        val crdCaptureGeneral = option6.findViewById<CardView>(R.id.cvOption)

        val builder = AlertDialog.Builder(binding.root.context)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.setTitle(resources.getString(R.string.selectAction))
        dialog.show()
        crdInit.setOnClickListener {
            confirmInitializeUnity()
            dialog.dismiss()
        }
        crdAssistance.setOnClickListener {

        }
        crdFinalize.setOnClickListener {
            DialogFinalizeUnity()
            dialog.dismiss()
        }
        crdEdit.setOnClickListener{
            // The criteria editor receives only the weighing id.
            val intent = Intent(this, UpdateCriteriaActivity::class.java)
            intent.putExtra("SMWEIGHINGID", weighingID)
            startActivity(intent)
            dialog.dismiss()
        }
        // Turns on checkboxes for unit observations in bulk, then shows the capture button if the
        // adapter reports any item with showCheck.
        crdCaptureUnity.setOnClickListener {
            isMassive = true
            isCaptureGeneral = false
            adapter.showChecks()
            val allItems = adapter.getListAdapter()
            dialog.dismiss()
            validateBtnCaptureMassive(allItems)
        }
        // Same as above, but the checked students get a general observation instead of a unit one.
        crdCaptureGeneral.setOnClickListener {
            isCaptureGeneral = true
            isMassive = false
            adapter.showChecks()
            val allItems = adapter.getListAdapter()
            dialog.dismiss()
            validateBtnCaptureMassive(allItems)
        }
    }

    /**
     * Per-student menu that offers only the unit observation and the general observation. Both
     * actions turn off bulk mode and open the sheet for this single student.
     */
    private fun DialogOptionAlumn(data: AdapterAsistanceItemGroupModel){
        dialogView = View.inflate(binding.root.context, R.layout.dialog_menu_options_layout, null)
        val option1 = dialogView.findViewById<View>(R.id.option1)
        val option2 = dialogView.findViewById<View>(R.id.option2)
        val option3 = dialogView.findViewById<View>(R.id.option3)
        val option4 = dialogView.findViewById<View>(R.id.option4)
        val option5 = dialogView.findViewById<View>(R.id.option5)
        val option6 = dialogView.findViewById<View>(R.id.option6)
        option1.visibility = View.GONE //Inicializar
        option2.visibility = View.GONE //asistencia
        option3.visibility = View.GONE //Finalizar
        option4.visibility = View.GONE //Editar Criterios
        option5.visibility = View.VISIBLE //Capturar obs unidad
        option6.visibility = View.VISIBLE //capturar obs general

        val lblCaptureUnity = option5.findViewById<TextView>(R.id.lblOption)
        val lblCaptureGeneral = option6.findViewById<TextView>(R.id.lblOption)
        lblCaptureUnity.setText(R.string.observationUnity)
        lblCaptureGeneral.setText(R.string.observationGeneral)

        val crdCaptureUnity = option5.findViewById<CardView>(R.id.cvOption)
        val crdCaptureGeneral = option6.findViewById<CardView>(R.id.cvOption)

        val builder = AlertDialog.Builder(binding.root.context)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.setTitle(resources.getString(R.string.selectAction))
        dialog.show()
        crdCaptureUnity.setOnClickListener {
            isMassive = false
            isCaptureGeneral = false
            dialog.dismiss()
            val requestUnityObs = FindCaptureObservationUnityRequest()
            requestUnityObs.idAlumn = data.id
            requestUnityObs.idAcademicCharge = data.idAcademicCharge
            requestUnityObs.idTeacherTeaches = TeacherTeachesID
            // A null or non-numeric UnitNumber, as in final average mode, is sent as unit 0.
            val unit = UnitNumber?.toIntOrNull() ?: 0
            requestUnityObs.unity = unit
            validateActionBtnCaptureUnity(data, requestUnityObs)
        }
        crdCaptureGeneral.setOnClickListener {
            isMassive = false
            isCaptureGeneral = true
            dialog.dismiss()
            val requestUnityObs = FindAcademicChargeRequest()
            requestUnityObs.teacherTeachesId = TeacherTeachesTemp.idTeacherTeaches
            requestUnityObs.alumnId = data.id
            // A null studyProgram is sent as the text "null".
            requestUnityObs.idStudyProgram = studyProgram?.idStudyProgram.toString()
            actionCaptureGeneral(data, requestUnityObs)
        }
    }

    /**
     * The capture button is visible only when at least one item has showCheck set.
     */
    private fun validateBtnCaptureMassive(data: MutableList<AdapterAsistanceItemGroupModel>){
        val items = data.firstOrNull{ it.showCheck }
        if(items != null){
            binding.tvCaptureMassiveObs.visibility = View.VISIBLE
        } else {
            binding.tvCaptureMassiveObs.visibility = View.GONE
        }
    }

    /**
     * Builds one request entry per checked student and opens the observation sheet. In general
     * mode the entries carry the subject and study program; otherwise they carry the current unit
     * and each student's academic charge. With nothing checked, only a snackbar is shown.
     */
    private fun validateActionBtnCaptureMassive(){
        val selectedItems = adapter.getSelectedItems()
        if(selectedItems.size <= 0){
            binding.root.context.showSnackbar(binding.root, null, getString(R.string.selectAlumn), R.color.bgDanger)
            return
        }

        if(isCaptureGeneral){
            val request = ListCaptureObservationGeneralRequest()
            selectedItems.forEach { event ->
                request.listCaptureObservationGeneral.add(
                    CaptureGeneralObservationRequest().apply {
                        idTeacherTeaches = TeacherTeachesTemp.idTeacherTeaches
                        idAlumn = event.id
                        idSchoolSubject = TeacherTeachesTemp.schoolSubjectId
                        idStudyProgram = studyProgram?.idStudyProgram.toString()
                    }
                )
            }
            // The sheet receives the general request and a null unit request; the order of the two
            // request arguments tells it which kind it gets.
            val modalBottomSheet = CaptureObservationBottomSheet(null, request, isCaptureGeneral, isMassive, "", null, null)
            modalBottomSheet.ListerSet(this)
            modalBottomSheet.show(supportFragmentManager, "MyBottomSheet")
            return
        }

        val request = CaptureObservationUnityMassiveRequest()
        selectedItems.forEach { event ->
            request.listMassiveCaptureObservationUnity.add(
                CaptureUnityObservationRequest().apply {
                    idTeacherTeaches = TeacherTeachesID
                    idAlumn = event.id
                    unity = UnitNumber?.toIntOrNull() ?: 0
                    idAcademicCharge = event.idAcademicCharge
                }
            )
        }
        // The unit request list is passed with an empty title and no prior observation, because it
        // covers several students.
        val modalBottomSheet = CaptureObservationBottomSheet(request, null, isCaptureGeneral, isMassive, "", null, null)
        modalBottomSheet.ListerSet(this)
        modalBottomSheet.show(supportFragmentManager, "MyBottomSheet")
    }

    /**
     * Fetches the student's existing unit observation first, so the sheet opens with it, or with
     * null when none exists or the fetch fails. It then builds a one-entry request for the current
     * unit.
     */
    private fun validateActionBtnCaptureUnity(data: AdapterAsistanceItemGroupModel, request: FindCaptureObservationUnityRequest){
        lifecycleScope.launch {
            val observation = findCaptureObservationUnity(request)
            val request = CaptureObservationUnityMassiveRequest()
            request.listMassiveCaptureObservationUnity.add(
                CaptureUnityObservationRequest().apply {
                    idTeacherTeaches = TeacherTeachesID
                    idAlumn = data.id
                    unity = UnitNumber?.toIntOrNull() ?: 0
                    idAcademicCharge = data.idAcademicCharge
                }
            )
            val modalBottomSheet = CaptureObservationBottomSheet(
                request, null, isCaptureGeneral, isMassive, data.title, null, observation
            )
            modalBottomSheet.ListerSet(this@AcademicSubjectGradeActivity)
            modalBottomSheet.show(supportFragmentManager, "MyBottomSheet")
        }
    }

    /**
     * Warns when the running count of graded students is zero or less.
     */
    private fun validateAlumnsWithQualification(){
        if(countAlumnWithQualification <= 0){
            binding.root.context.showSnackbar(binding.root, null, getString(R.string.alumnsWithQual), R.color.bgDanger)
        }
    }

    /**
     * Fetches the student's current general observation from their academic charge, then opens the
     * sheet with a one-entry general request and that text.
     */
    private fun actionCaptureGeneral(data: AdapterAsistanceItemGroupModel, request: FindAcademicChargeRequest){
        lifecycleScope.launch {
            val observation = findCaptureGeneralObservation(request)
            val requestObs = ListCaptureObservationGeneralRequest()
            requestObs.listCaptureObservationGeneral.add(
                CaptureGeneralObservationRequest().apply {
                    idTeacherTeaches = TeacherTeachesTemp.idTeacherTeaches
                    idAlumn = data.id
                    idSchoolSubject = TeacherTeachesTemp.schoolSubjectId
                    idStudyProgram = studyProgram?.idStudyProgram.toString()
                }
            )
            val modalBottomSheet = CaptureObservationBottomSheet(
                null, requestObs, isCaptureGeneral, isMassive, data.title, observation, null
            )
            modalBottomSheet.ListerSet(this@AcademicSubjectGradeActivity)
            modalBottomSheet.show(supportFragmentManager, "MyBottomSheet")
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside; only accept starts the unit.
     */
    private fun confirmInitializeUnity(){
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.initializeUnityAlert)
            .setCancelable(false)
            .setPositiveButton(R.string.dialogButtonAcept) { dialog, id ->
                initializeUnity()
            }
            .setNegativeButton(R.string.dialogButtonCancel) { dialog, id ->
                dialog.dismiss()
            }
        val alert: AlertDialog = builder.create()
        alert.show()
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.gray))
    }

    /**
     * Asks for a date range and finishes the unit with it. The picked range is held in temporary
     * fields until apply, then sent as two dates cut to yyyy-MM-dd with a fixed "T00:00:00-0500"
     * time and offset.
     */
    private fun DialogFinalizeUnity(){
        dialog = Dialog(binding.root.context)
        dialogView = View.inflate(binding.root.context, R.layout.dialog_filter_date_status, null)
        val txtDate = dialogView.findViewById<EditText>(R.id.txtDate)
        dialogView.findViewById<EditText>(R.id.txtStatus).visibility = View.GONE
        // Prefills the field with the last applied range, if any.
        if(dateStartSelect.isNotEmpty()){
            val start = dateTimeUtil.date.format(currentStartCalendar.timeInMillis).capitalized()
            val finish = dateTimeUtil.date.format(currentEndCalendar.timeInMillis).capitalized()
            txtDate.setText("$start - $finish")
        }

        // Both dates start empty each time the dialog opens; if apply is pressed without a range,
        // empty strings are sent.
        var endDate = ""
        var initDate = ""

        txtDate.setOnClickListener {
            val picker = MaterialDatePicker.Builder.dateRangePicker()
                .setTheme(com.google.android.material.R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
                .build()
            picker.show(supportFragmentManager, "d")
            picker.addOnPositiveButtonClickListener {
                val systemZone = ZoneId.systemDefault()
                // The picker returns UTC midnight of each day, so reading it in GMT gives the
                // chosen calendar day. Rebuilding it as local midnight keeps that day. In a UTC-5
                // zone, reading the same millis locally would give 19:00 of the previous day.
                val startDate = Instant.ofEpochMilli(it.first).atZone(ZoneId.of("GMT")).toLocalDate()
                val endingDate = Instant.ofEpochMilli(it.second).atZone(ZoneId.of("GMT")).toLocalDate()
                correctedCalendarStart = Calendar.getInstance(TimeZone.getTimeZone(systemZone))
                correctedCalendarStart.set(startDate.year, startDate.monthValue - 1, startDate.dayOfMonth, 0, 0, 0); // seteando día y hora de inicio (0-hora inicio día)
                correctedCalendarStart.set(Calendar.MILLISECOND, 0); // elimino los milisegundos para que no exista problemas en evaluaciones

                correctedCalendarEnd = Calendar.getInstance(TimeZone.getTimeZone(systemZone))
                correctedCalendarEnd.set(endingDate.year, endingDate.monthValue - 1, endingDate.dayOfMonth, 0, 0, 0); // seteando día y hora de inicio (0-hora inicio día)
                correctedCalendarEnd.set(Calendar.MILLISECOND, 0); // elimino los milisegundos para que no exista problemas en evaluaciones

                // The display text is formatted from the raw picker millis, while the temporary
                // calendars hold the corrected local dates.
                dateTempStart = dateTimeUtil.date.format(it.first).capitalized()
                currentCalendarStartTemp = correctedCalendarStart
                dateTempEnd = dateTimeUtil.date.format(it.second).capitalized()
                currentCalendarEndTemp = correctedCalendarEnd
                txtDate.setText("$dateTempStart - $dateTempEnd")
            }
        }

        val builder= AlertDialog.Builder(binding.root.context)
        // Apply copies the temporary range into the current fields, so the next opening shows it;
        // the request is built from these calendars.
        builder.setPositiveButton(R.string.apply) { dialog, which ->
            currentStartCalendar = currentCalendarStartTemp
            currentEndCalendar = currentCalendarEndTemp
            dateStartSelect = dateTempStart
            dateEndSelect = dateTempEnd
            if(dateStartSelect.isNotEmpty())
                initDate =
                    "${dateTimeUtil.getDateIn(currentStartCalendar.timeInMillis).subSequence(0,10)}T00:00:00-0500"
            if(dateEndSelect.isNotEmpty())
                endDate =
                    "${dateTimeUtil.getDateIn(currentEndCalendar.timeInMillis).subSequence(0,10)}T00:00:00-0500"

            // UnitNumber is unwrapped with !!; this dialog is reached only from the unit menu,
            // after a unit was loaded.
            finalizeUnity(FinishUnitSubjectGradeRequest(TeacherTeachesID, UnitNumber!!.toInt(), initDate, endDate))
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.dialogButtonCancel) { dialog, which ->
            dialog.dismiss()
        }
        builder.setOnDismissListener {

        }
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.setTitle(R.string.selectFilters)
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.gray))
    }

    /**
     * Shows the full-screen loader; each request that calls it hides it again in ltoPause.
     */
    private fun ltoPlay(){
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
    }

    /**
     * Also stops the swipe refresh spinner, so every finished request ends a pull to refresh.
     */
    private fun ltoPause(){
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Opens the criteria grading screen for the tapped student, but only while a unit is selected;
     * taps in final average mode do nothing.
     */
    override fun onItemClick(v: View, position: Int, data: AdapterAsistanceItemGroupModel) {
        if(UnitNumber != null){
            val intent = Intent(this,SubjectGradeCriteriaActivity::class.java)
            val jsonWeighingLineList = util.gson.toJson(weighingLineList)
            var StartDate = ""
            var FinishDate =  ""

            // Start and finish dates come from the weighingList entry of the current unit, which
            // findWeighing may have refreshed; units without dates send empty strings.
            weighingList.forEach {
                if(it.unity.toString() == UnitNumber){
                    if(it.dateInit != null) StartDate = it.dateInit.toString()
                    if(it.dateFinish != null) FinishDate = it.dateFinish.toString()
                }
            }
            intent.putExtra("SMTEACHERTEACHESID", TeacherTeachesID)
            intent.putExtra("SMALUMNID", data.id)
            intent.putExtra("SMUNITI", UnitNumber)
            intent.putExtra("SMJSONEXTRA", jsonWeighingLineList)
            intent.putExtra("SMNAMESCHOOLSUBJECT", NameSchoolSubject)
            // The title is sent as the student's name, so it includes any appended grade and
            // follows the current name order.
            intent.putExtra("NAMEALUMN", data.title)
            intent.putExtra("ACADEMICGROUP", AcademicGroup)
            intent.putExtra("NAMESCHOOLGRADE", SchoolGrade)
            intent.putExtra("BASERATING", BaseRating)
            intent.putExtra("ISUNITYFINALIZED", IsUnityFinalized)
            intent.putExtra("STARTDATE", StartDate)
            intent.putExtra("FINISHDATE", FinishDate)
            intent.putExtra("STUDYPROGRAM", util.gson.toJson(studyProgram))
            intent.putExtra("LABELSTUDYPROGRAMGRADE", label)
            intent.putExtra("IS_CAPTURE_FREE", IsCaptureFree)
            startActivity(intent)
        }
    }

    /**
     * Only flips the item's check flag; getSelectedItems is what later reads the checked students.
     */
    override fun onItemCheckClick(v: View, position: Int, data: AdapterAsistanceItemGroupModel) {
        data.check = !data.check
    }

    /**
     * The per-item action opens the per-student observation menu.
     */
    override fun onItemEventClick(v: View, position: Int, data: AdapterAsistanceItemGroupModel) {
        DialogOptionAlumn(data)
    }
}
