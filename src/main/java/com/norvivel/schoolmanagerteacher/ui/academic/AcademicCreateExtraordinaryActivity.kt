/*
 * Lets a teacher view and capture a student's extraordinary (make-up) grades for one academic
 * charge, identified by ids passed in the launching intent. refresh loads the charge from the web
 * service with its subject grades and study program; getExtraOpportunities turns the extraordinary
 * grades into numbered rows and may append one blank row for the next opportunity. The shared
 * field OpportunitySave marks the single row being edited, with 0 meaning none, and it drives both
 * which row validationSave submits and whether the save button is enabled. Saving sends either an
 * update or a new capture and closes the screen when the service answers code "999".
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.academic.ListExtraordinaryAdapter
import com.norvivel.schoolmanagerteacher.databinding.AcademicCreateExtraordinaryLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.academic.ExtraordinaryAdapterModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.ExtraordinaryCaptureRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindAcademicChargeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateExtraordinaryRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.AcademicChargeResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.SubjectGradeResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity receives edit and cancel callbacks from ListExtraordinaryAdapter, and the adapter
 * is rebuilt on every successful load, so the adapter field is only usable after the first load
 * completes.
 */
class AcademicCreateExtraordinaryActivity : AppCompatActivity(), ListExtraordinaryAdapter.OnItemCLickListener {
    private lateinit var binding: AcademicCreateExtraordinaryLayoutBinding
    /**
     * Built during construction with this activity as context, before onCreate runs.
     */
    val servicesWS = ServicesWS(this)
    private lateinit var adapter: ListExtraordinaryAdapter
    private var util = Utilities(this)
    private var pagination: Pagination = Pagination()
    /**
     * These ids come from intent extras in Init and are reused unchanged for every load and
     * capture request.
     */
    private var IdTeacherTeaches: String = ""
    private var IdAlumn: String = ""
    private var IdAcademicCharge: String = ""
    private var TitleAlumn: String = ""
    private var NameAlumn: String = ""
    private var AcademicCharge: AcademicChargeResponse = AcademicChargeResponse()
    private lateinit var dialog: Dialog
    /**
     * Maximum number of extraordinary rows allowed, taken from the study program; while it stays
     * 0, no blank row is ever offered.
     */
    private var NumOpportunities: Int = 0
    /**
     * When this equals 10, grades are scaled by ten for display in getExtraOpportunities.
     */
    private var BaseRating: Float = 0f
    private var IsAproved: Boolean = false
    /**
     * Opportunity number of the row currently open for editing; 0 means no row is editable and
     * saving is disabled.
     */
    private var OpportunitySave:Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AcademicCreateExtraordinaryLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        util.hasNavigationBar(binding.root)

        binding.fabSave.setOnClickListener{
            validationSave()
        }

        binding.tbrApp.setNavigationOnClickListener{
            onBackPressedDispatcher.onBackPressed()
        }

        binding.swipeRefresh.setOnRefreshListener {
            refresh()
        }

        Init()
    }

    /**
     * Reads the ids and display names from the intent and then starts the first load; any
     * exception here is swallowed, so the screen simply stays empty.
     */
    fun Init(){
        try {
            // Kept disabled until a load finishes and enabledBtnSave decides from OpportunitySave.
            binding.fabSave.isEnabled = false
            // A missing extra becomes the text "null" through toString, and that text is what
            // later goes into the requests.
            IdTeacherTeaches = intent.getStringExtra("SMTEACHERTEACHESID").toString()
            IdAlumn = intent.getStringExtra("SMALUMNID").toString()
            IdAcademicCharge = intent.getStringExtra("IDACADEMICCHARGE").toString()
            TitleAlumn = intent.getStringExtra("NAMEALUMN").toString()
            // The passed title holds several parts separated by "/", and only the first part is
            // shown as the student's name.
            val listNameAlumn = TitleAlumn.split("/")
            if(listNameAlumn.size > 0){
                NameAlumn = listNameAlumn[0]
            }
            val SchoolSubjectValue = intent.getStringExtra("SMNAMESCHOOLSUBJECT").toString()
            binding.tvSchoolSubjectValue.setText(SchoolSubjectValue)
            binding.tvAlumnValue.setText(NameAlumn)
            refresh()
        }catch (_:Exception){

        }
    }

    override fun onItemClick(v: View?, data: ExtraordinaryAdapterModel) {

    }

    /**
     * Only one row may be editable at a time: the row matching the previous OpportunitySave is
     * located by opportunity number and locked again before the tapped row is opened.
     */
    override fun onItemClickEdit(v: View?, data: ExtraordinaryAdapterModel, position: Int) {
        if (OpportunitySave > 0){
            var positionSaveTemp = 0
            for (opportunity in adapter.getListAdapter()){
                if (opportunity.opportunity == OpportunitySave){
                    opportunity.isEnabled = false
                    // positionSaveTemp tracks the list index alongside the loop, because
                    // enabledInput needs the adapter position, not the opportunity number.
                    adapter.enabledInput(positionSaveTemp, opportunity)
                    break
                }
                positionSaveTemp++
            }
        }

        OpportunitySave = data.opportunity
        data.isEnabled = true
        data.showCancel = true
        adapter.enabledInput(position, data)
        enabledBtnSave()
    }

    /**
     * Clears the edit state and reloads from the service, which discards unsaved input and may
     * restore the blank next-opportunity row as the edit target.
     */
    override fun onItemClickCancel(v: View?, data: ExtraordinaryAdapterModel, position: Int) {
        OpportunitySave = 0
        data.isEnabled = false
        data.showCancel = false
        adapter.enabledInput(position, data)
        refresh()
    }

    /**
     * Submits only the row whose opportunity equals OpportunitySave; when no row matches, for
     * example with OpportunitySave at 0, message code "008" is shown instead.
     */
    fun validationSave(){
        val listdata = adapter.getListAdapter().filter { it -> it.opportunity == OpportunitySave }
        if (listdata.size > 0){
            val item = listdata[0]
            if (item.value != null){
                // The accepted range is 0 to 100 inclusive, so a value of 100.5 is rejected while
                // 100 passes.
                if (item.value!! < 0f){
                    dialogAlert("El rango de calificación a capturar es de 0 a 100")
                    return
                }

                if (item.value!! > 100f){
                    dialogAlert("El rango de calificación a capturar es de 0 a 100")
                    return
                }
            }

            if (item.value == null){
                dialogAlert("Capturar calificación")
                return
            }

            // The date must be non-blank and is expected as dd/MM/yyyy; splitting on "/" yields
            // three parts.
            val fechaArray: List<String>  = if(item.date.isNullOrEmpty()) {
                    dialogAlert("Capturar fecha")
                    return
                }else if (item.date!!.trim().isEmpty()){
                    dialogAlert("Capturar fecha")
                    return
                }else{
                item.date!!.split("/")
            }
            var strDate = ""
            // Parts are reordered into yyyy-MM-dd for the service; input that does not split into
            // exactly three parts leaves strDate empty.
            if (fechaArray.size == 3){
                strDate = "${fechaArray[2]}-${fechaArray[1]}-${fechaArray[0]}"
            }

            // Rows loaded from the service go through the update request, keyed by idSubjectGrade;
            // the blank appended row goes through the capture request, keyed by the charge,
            // student and teacher ids.
            if (item.isSaved){
                updateExtraordinary(
                    UpdateExtraordinaryRequest(
                        idSubjectGrade = item.idSubjectGrade,
                        subjectGrade = item.subjectGrade,
                        date = strDate
                    )
                )
            }else{
                captureExtraordinary(
                    ExtraordinaryCaptureRequest(
                        academicChargeId = IdAcademicCharge,
                        alumnId = IdAlumn,
                        teacherTeachesId = IdTeacherTeaches,
                        subjectGrade = item.subjectGrade,
                        date = strDate
                    )
                )
            }
            return
        }
        util?.resolverMessage?.messageStatusCodeSM("008")
    }

    fun loadAdapter(model: MutableList<ExtraordinaryAdapterModel>){
        adapter = ListExtraordinaryAdapter(model, this, binding.tvLastExtraordinaryValue, util, managerFragment = supportFragmentManager)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
    }

    /**
     * Rebuilds the request from the stored ids each time, so the pull-to-refresh, cancel and Init
     * paths all reload identical data.
     */
    fun refresh(){
        findAcademicCharge(
            FindAcademicChargeRequest(
                idAcademicCharge = IdAcademicCharge,
                alumnId = IdAlumn,
                teacherTeachesId = IdTeacherTeaches
            )
        )
    }

    /**
     * Loads the charge in a single page of up to 1000 records, asking the service to include the
     * subject grades and the study program, which supply the rows, NumOpportunities and
     * BaseRating.
     */
    private fun findAcademicCharge(request: FindAcademicChargeRequest) {
        binding.fabSave.isEnabled = false
        ltoPlay()
        val paginationRequest = PaginationRequest("1", "1000")
        paginationRequest.includesRelations = mutableListOf(
            "ListSubjectGrade",
            "TeacherTeaches.StudyProgram"
        )
        request.pagination = paginationRequest

        lifecycleScope.launch {
            try {
                val apiResult = withContext(Dispatchers.IO) {
                    servicesWS.academicChargeService().FindAcademicCharge(request)
                }

                // The body is parsed before the status check so that an error response can still
                // show its own code and message.
                val baseResponse = util.gson.fromJson(apiResult.result, BaseResponse::class.java)
                if(apiResult.status == HttpStatusCode.OK){
                    if (baseResponse.code == "999"){
                        // records arrives as an untyped structure, so it is serialized back to
                        // JSON and parsed again as an array of AcademicChargeResponse.
                        val records = util.gson.toJson(baseResponse.records)
                        val listAcademicCharge = util.gson.fromJson(records, Array<AcademicChargeResponse>::class.java)
                        // Only the first record is used; when none comes back, the values from the
                        // previous load stay in place.
                        if (listAcademicCharge.size > 0){
                            AcademicCharge = listAcademicCharge[0]
                        }
                        if (AcademicCharge.isAproved != null){
                            IsAproved = AcademicCharge.isAproved!!
                        }
                        if (AcademicCharge.teacherTeaches != null){
                            if (AcademicCharge.teacherTeaches!!.studyProgram != null){
                                NumOpportunities = AcademicCharge.teacherTeaches!!.studyProgram!!.extraordinary
                                BaseRating = AcademicCharge.teacherTeaches!!.studyProgram!!.baseRating
                            }
                        }
                        val listAdapterExtraordinary = getExtraOpportunities(AcademicCharge.listSubjectGrade)
                        loadAdapter(listAdapterExtraordinary)
                    }else{
                        util?.resolverMessage?.messageStatusCodeSM(baseResponse.code,baseResponse.message)
                    }
                }else if(!baseResponse.code.isNullOrEmpty()){
                    util?.resolverMessage?.messageStatusCodeSM(baseResponse.code,baseResponse.message)
                }else{
                    util?.resolverMessage?.messageStatusCode(apiResult.status)
                }
            } catch (e: Exception) {
                util?.resolverMessage?.messageStatusCodeSM(e.message)
            }finally {
                enabledBtnSave()
                ltoPause()
            }
        }
    }

    /**
     * The save button is enabled only while some row is the edit target.
     */
    private fun enabledBtnSave(){
        val canSave = OpportunitySave > 0
        binding.fabSave.isEnabled = canSave
    }

    /**
     * Creates a new extraordinary grade; on code "999" it shows the success message and leaves the
     * screen, so the list is not reloaded here.
     */
    private fun captureExtraordinary(request: ExtraordinaryCaptureRequest) {
        binding.fabSave.isEnabled = false
        ltoPlay()
        lifecycleScope.launch {
            try {
                val apiResult = withContext(Dispatchers.IO) {
                    servicesWS.subjectGradeService().captureExtraordinary(request)
                }

                val messageValidationResponse = util.gson.fromJson(apiResult.result, MessageValidationResponse::class.java)
                if(apiResult.status == HttpStatusCode.OK){
                    if (messageValidationResponse.code == "999"){
                        util?.resolverMessage?.messageStatusCodeSM(messageValidationResponse.code)
                        onBackPressedDispatcher.onBackPressed()
                    }else{
                        util?.resolverMessage?.messageStatusCodeSM(messageValidationResponse.code)
                    }
                }else if(!messageValidationResponse.code.isNullOrEmpty()){
                    util?.resolverMessage?.messageStatusCodeSM(messageValidationResponse.code)
                }else{
                    util?.resolverMessage?.messageStatusCode(apiResult.status)
                }
            } catch (e: Exception) {
                util?.resolverMessage?.messageStatusCodeSM(e.message)
            }finally {
                enabledBtnSave()
                ltoPause()
            }
        }
    }

    /**
     * Same flow as captureExtraordinary, but it changes an existing grade identified by
     * idSubjectGrade.
     */
    private fun updateExtraordinary(request: UpdateExtraordinaryRequest) {
        binding.fabSave.isEnabled = false
        ltoPlay()
        lifecycleScope.launch {
            try {
                val apiResult = withContext(Dispatchers.IO) {
                    servicesWS.subjectGradeService().updateExtraordinary(request)
                }

                val messageValidationResponse = util.gson.fromJson(apiResult.result, MessageValidationResponse::class.java)
                if(apiResult.status == HttpStatusCode.OK){
                    if (messageValidationResponse.code == "999"){
                        util?.resolverMessage?.messageStatusCodeSM(messageValidationResponse.code)
                        onBackPressedDispatcher.onBackPressed()
                    }else{
                        util?.resolverMessage?.messageStatusCodeSM(messageValidationResponse.code)
                    }
                }else if(!messageValidationResponse.code.isNullOrEmpty()){
                    util?.resolverMessage?.messageStatusCodeSM(messageValidationResponse.code)
                }else{
                    util?.resolverMessage?.messageStatusCode(apiResult.status)
                }
            } catch (e: Exception) {
                util?.resolverMessage?.messageStatusCodeSM(e.message)
            }finally {
                enabledBtnSave()
                ltoPause()
            }
        }
    }

    // ✅ Extraordinary opportunities
    private fun getExtraOpportunities(listSubjectGrade: List<SubjectGradeResponse>): MutableList<ExtraordinaryAdapterModel>{
        val listAdapterExtraordinary: MutableList<ExtraordinaryAdapterModel> = mutableListOf()
        val listDataOk: MutableList<SubjectGradeResponse>  = mutableListOf()
        // Reset first, so after a reload only the blank row appended below can become the edit
        // target.
        OpportunitySave = 0
        listSubjectGrade.forEach {
            // A null isExtraordinary flag counts as false, so those grades are left out.
            val isExtraordinary = it.isExtraordinary ?: false
            if (isExtraordinary){
                // The service date is parsed once and reformatted to dd/MM/yyyy for display, while
                // the parsed value is kept in dateAux for sorting; if parsing yields null, the
                // day, month and year print as "null".
                val dateAux = util.dateTimeFormatWS. dateTimeStringToLocalDateTime(it.date)
                val day = dateAux?.dayOfMonth.toString().padStart(2, '0')
                val month = dateAux?.monthValue.toString().padStart(2, '0')
                val year = dateAux?.year
                it.date = "$day/$month/$year"
                it.dateAux = dateAux
                listDataOk.add(it)
            }
        }
        if(listDataOk.size > 1){
            // Ascending by date, so opportunity numbers follow chronological order and the last
            // element is the most recent grade.
            listDataOk.sortBy { it.dateAux }
        }
        var position = 0
        listDataOk.forEach {
            position++
            val allTotal = if(BaseRating == 10f) it.subjectGrade * 10f else it.subjectGrade
            // position runs from 1 to the list size here, so every loaded grade becomes a saved
            // row that validationSave sends as an update.
            val isSaved = if(position <= listDataOk.size) true  else false
            listAdapterExtraordinary.add(
                ExtraordinaryAdapterModel(
                    IdAlumn,
                    it.idSubjectGrade,
                    "${binding.root.context.getString(R.string.extra)} $position",
                    it.subjectGrade,
                    it.date,
                    position,
                    allTotal,
                    true,
                    false,
                    isSaved,
                    false,
                    BaseRating
                )
            )
        }
        // Shows the grade of the most recent extraordinary, or "0" when the student has none.
        if (listDataOk.size > 0 ){
            binding.tvLastExtraordinaryValue.setText(listDataOk[listDataOk.size-1].subjectGrade.toString())
        }else{
            binding.tvLastExtraordinaryValue.setText("0")
        }
        // A blank row is offered only while fewer rows than NumOpportunities exist and the charge
        // is not approved; for example, with 3 allowed and 2 graded, row 3 is appended and becomes
        // the edit target.
        if (listAdapterExtraordinary.size < NumOpportunities && !IsAproved){
            var finalPosition = position
            finalPosition++
            listAdapterExtraordinary.add(
                ExtraordinaryAdapterModel(
                    IdAlumn,
                    "",
                    "${binding.root.context.getString(R.string.extra)} $finalPosition",
                    0f,
                    null,
                    finalPosition,
                    null,
                    false,
                    false,
                    false,
                    true,
                    BaseRating
                )
            )
            // Making the new row the edit target lets enabledBtnSave turn the save button on as
            // soon as the load finishes.
            OpportunitySave = finalPosition
        }
        return listAdapterExtraordinary
    }

    /**
     * Shows a simple message with a single accept button; the Dialog stored in the dialog field is
     * created here but never shown.
     */
    private fun dialogAlert(msn: String = ""){
        dialog = Dialog(binding.root.context)
        val alertDialogBuilder = AlertDialog.Builder(binding.root.context)
            .setPositiveButton(R.string.acept) { _, _ ->
                dialog.dismiss()
            }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.setMessage(msn)
        alertDialog.show()
    }

    /**
     * Shows the loading overlay while a request is in flight.
     */
    private fun ltoPlay(){
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
    }

    private fun ltoPause(){
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility = View.GONE
        // Also ends the pull-to-refresh spinner, because ltoPause is the common exit for all three
        // requests.
        binding.swipeRefresh.isRefreshing = false
    }
}
