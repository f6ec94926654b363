/*
 * Lists the students of one teaching assignment for a training field and capture number, marks the
 * ones that already have an observation, and opens per-student or bulk observation entry. onCreate
 * inflates the layout and calls init. init reads the intent extras, derives the field id, title
 * and capture count, then builds the capture selector. Choosing a capture, returning to the
 * screen, or a refreshData callback from the bottom sheet resets pagination and refetches students
 * on the IO dispatcher. It then rebuilds the RecyclerView adapter that the bulk card,
 * validationSave and the item callbacks all read.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.academic.ListAlumnAdapter
import com.norvivel.schoolmanagerteacher.databinding.FieldFormativeLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.assitance.AdapterAsistanceItemGroupModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.SaveFieldFormativeObservationMasiveRequest
import com.norvivel.schoolmanagerteacher.services.request.alumn.FindAlumnFieldFormativeRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.StudyProgramLineResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherTeachesResponse
import com.norvivel.schoolmanagerteacher.services.response.alumn.AlumnResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FieldFormativeActivity :
    AppCompatActivity(),
    ListAlumnAdapter.OnItemCLickListener,
    FieldFormativeBottomSheetListener {

    private lateinit var binding: FieldFormativeLayoutBinding
    val servicesWS = ServicesWS(this)
    private val util = Utilities(this)

    private lateinit var adapter: ListAlumnAdapter

    /**
     * Has two roles. After setValuesFieldFormative it holds the number of captures and sizes the
     * selector. After selectorCaptureNumber it holds the chosen 1-based capture. For example,
     * numberOfTrainingFields 3 yields options 1..3, and the default pick sets it to 1.
     */
    private var CaptureNumber = 0
    private var TeacherTeachesId: String = ""
    private var AcademicSettingId: String = ""
    private var IdFieldFormative: String = ""
    private var DescriptionFieldFormative: String = ""
    private var TeacherTeachesTemp: TeacherTeachesResponse = TeacherTeachesResponse()
    /**
     * Parallel to arrayValueTextSelect: index i holds the value and label of the same option, e.g.
     * "2" and the capture text followed by 2.
     */
    var arrayValueSelect: MutableList<String> = mutableListOf()
    val arrayValueTextSelect: MutableList<String> = mutableListOf()

    private var pagination: Pagination = Pagination()
    private var observationMassive: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FieldFormativeLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so this is where the first student fetch
        // happens. It also reloads after returning from FieldFormativeObservationActivity, so
        // check marks reflect new observations. A zero count skips loading entirely.
        if (CaptureNumber > 0) {
            refreshData()
        }
    }

    fun init() {
        binding.tbrApp.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.crdObservationMassive.setOnClickListener {
            // adapter is only assigned after a successful fetch, so taps before that are ignored.
            if (!::adapter.isInitialized) return@setOnClickListener
            val listAdapter = adapter.getListAdapter()
            // The sheet receives the live adapter items, check states included, plus the capture
            // currently selected.
            FieldFormativeObservationBottomSheet(
                listAdapter,
                IdFieldFormative,
                TeacherTeachesId,
                AcademicSettingId,
                CaptureNumber
            ).apply {
                setListener(this@FieldFormativeActivity)
                show(supportFragmentManager, "MyBottomSheet")
            }
        }

        // A missing extra becomes the text "null" through toString rather than staying null.
        TeacherTeachesId = intent.getStringExtra("SMTEACHERTEACHESID").toString()
        val teacherTeachesResponse = intent.getStringExtra("SMJSONEXTRA").toString()
        TeacherTeachesTemp =
            util.gson.fromJson(teacherTeachesResponse, TeacherTeachesResponse::class.java)
        // Must be set before any fetch, because the observation filter and the save request
        // compare against it.
        AcademicSettingId = TeacherTeachesTemp.academicSettingId

        setValuesFieldFormative()
        loadSelector()
    }

    fun setValuesFieldFormative() {
        val studyProgramLine: StudyProgramLineResponse? =
            TeacherTeachesTemp.studyProgramLine
        // All three conditions must hold. Otherwise the id and description stay empty and
        // CaptureNumber stays 0, which leaves the selector empty and means no fetch ever runs.
        if (TeacherTeachesTemp.captureTrainingField == true && studyProgramLine != null) {
            val trainingFieldId: String? = studyProgramLine.trainingFieldId
            if (!trainingFieldId.isNullOrEmpty()) {
                IdFieldFormative = trainingFieldId
                DescriptionFieldFormative = studyProgramLine.trainingField?.description ?: ""
                CaptureNumber = TeacherTeachesTemp.studyProgram?.numberOfTrainingFields ?: 0
            }
        }

        // The title is set even when no field was found, in which case it is empty.
        binding.tbrApp.title = DescriptionFieldFormative
    }

    fun loadValidation() {
        val request = FindAlumnFieldFormativeRequest(TeacherTeachesId)
        findAlumnFieldFormative(request)
    }

    /**
     * Resetting pagination before reloading lets both the selector and the bottom sheet callback
     * force a reload.
     */
    override fun refreshData(){
        pagination = Pagination()
        loadValidation()
    }

    fun loadSelector() {
        // Must run while CaptureNumber is still the capture count. When the count is 0 the range
        // is empty and no options are added.
        for (i in 1..CaptureNumber) {
            arrayValueSelect.add(i.toString())
            arrayValueTextSelect.add("${binding.root.context.getString(R.string.capture)} $i")
        }

        val adapter = ArrayAdapter(
            this,
            com.karumi.dexter.R.layout.support_simple_spinner_dropdown_item,
            arrayValueTextSelect
        )
        binding.txtCaptureSelect.setAdapter(adapter)

        // The clicked position indexes arrayValueSelect, so the chosen capture number is stored
        // before refreshData reads it.
        binding.txtCaptureSelect.setOnItemClickListener { parent, view, position, id ->
            selectorCaptureNumber(position)
            refreshData()
        }

        // Preselects the first option without filtering the dropdown, which turns the count into
        // capture 1. No fetch happens here, because onResume does it.
        if (CaptureNumber > 0) {
            binding.txtCaptureSelect.setText(adapter.getItem(0), false)
            selectorCaptureNumber(0)
        }
    }

    fun selectorCaptureNumber(position: Int) {
        // Expects a position within arrayValueSelect, and it overwrites the capture count.
        CaptureNumber = arrayValueSelect[position].toInt()
    }

    /**
     * SERVICES
     **/

    private fun findAlumnFieldFormative(request: FindAlumnFieldFormativeRequest) {
        // Hides the list and bulk card while the request runs, and ltoPause in finally shows them
        // again.
        ltoPlay()
        // Requests one page of up to 1000 records, so every student is expected to arrive in a
        // single call.
        request.pagination = PaginationRequest(
            currentPage = "1",
            perPager = "1000",
        )

        request.pagination?.includesRelations = mutableListOf(
            "ListAcademicCharge.ListSubjectGrade.ListSubjectGradeLine",
            "ListAcademicCharge.TeacherTeaches.ListWeighing.ListWeighingLine.EvaluationCriteria"
        )

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.alumnService().findAlumnFieldFormative(request)
                }
                // The body is parsed before the status check, so error responses can still supply
                // a code and message.
                val jsonAlumn = util.gson.fromJson(
                    response.result,
                    BaseResponse::class.java
                )
                if (response.status == HttpStatusCode.OK) {
                    // "999" is the only code that leads to building the list; any other code is
                    // passed to the message resolver.
                    if (jsonAlumn.code == "999") {
                        // records arrive untyped, so they are serialized back to JSON and parsed
                        // as an AlumnResponse array.
                        val records = util.gson.toJson(jsonAlumn.records)
                        val arrayResponse = util.gson.fromJson(
                            records,
                            Array<AlumnResponse>::class.java
                        )
                        var listAlumn: MutableList<AdapterAsistanceItemGroupModel> =
                            mutableListOf()
                        arrayResponse.forEach {
                            var name = "${it.name} ${it.lastName} ${it.motherLastName}"
                            // Only observations matching the current field, academic setting and
                            // capture count. For example, an observation saved for capture 2
                            // leaves the student unchecked while capture 1 is selected.
                            var LisFieldFormativeObservation =
                                it.lisFieldFormativeObservation.filterNotNull().filter { it11 ->
                                    it11.fieldsFormativeId == IdFieldFormative &&
                                            it11.academicSettingId == AcademicSettingId &&
                                            it11.captureNumber == CaptureNumber
                                }
                            // Students with a matching observation get the success color and start
                            // checked; the rest use the default color.
                            var colorValidation =
                                if (LisFieldFormativeObservation.size > 0) R.color.bgSuccess else null
                            var validation = LisFieldFormativeObservation.size > 0
                            listAlumn.add(
                                AdapterAsistanceItemGroupModel(
                                    id = it.idAlumn,
                                    title = name,
                                    avatar = it.urlPhoto,
                                    check = validation,
                                    showCheck = true,
                                    colorTextCustomize = colorValidation,
                                    sizeText = 13f,
                                )
                            )
                        }
                        // Each load replaces the adapter, so check toggles made before a refresh
                        // are lost.
                        loadAdapter(listAlumn)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            jsonAlumn.code,
                            jsonAlumn.message
                        )
                    }
                } else if (!jsonAlumn.code.isNullOrEmpty()) {
                    util.resolverMessage?.messageStatusCodeSM(
                        jsonAlumn.code,
                        jsonAlumn.message
                    )
                } else {
                    util.resolverMessage?.messageStatusCode(response.status)
                }
            } catch (e: Exception) {
                // request errors are shown; the loader is hidden in finally
                util.resolverMessage?.messageStatusCodeSM()
            } finally {
                ltoPause()
            }
        }
    }

    /**
     * Builds the bulk save request from the students currently checked in the adapter. If none are
     * checked it shows the "008" message and sends nothing.
     */
    fun validationSave() {

        var listIds: MutableList<String> = mutableListOf()
        val listAdapter = adapter.getListAdapter()
        val alumnSelect = listAdapter.filter {
            it.check
        }

        alumnSelect.forEach { list ->
            listIds.add(list.id)
        }

        if (alumnSelect.size <= 0) {
            util.resolverMessage?.messageStatusCodeSM("008")
            return
        }

        createMassive(
            SaveFieldFormativeObservationMasiveRequest(
                observations = observationMassive,
                fieldsFormativeId = IdFieldFormative,
                captureNumber = CaptureNumber,
                teacherTeachesId = TeacherTeachesId,
                academicSettingId = AcademicSettingId,
                listIdAlumn = listIds
            )
        )
    }

    /**
     * Sends the bulk observation. On code "999" it shows that message and leaves the screen; any
     * other code shows its message and keeps the list.
     */
    private fun createMassive(request: SaveFieldFormativeObservationMasiveRequest) {
        ltoPlay()
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.fieldFormativeObservationService().createMassive(request)
                }
                val jsonStudent = util.gson.fromJson(
                    response.result,
                    MessageValidationResponse::class.java
                )
                if (response.status == HttpStatusCode.OK) {
                    if (jsonStudent.code == "999") {
                        util.resolverMessage?.messageStatusCodeSM("999")
                        // Closing after a successful save means the caller sees fresh data when it
                        // resumes.
                        onBackPressedDispatcher.onBackPressed()
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(jsonStudent.code)
                    }
                } else if (!jsonStudent.code.isNullOrEmpty()) {
                    util.resolverMessage?.messageStatusCodeSM(jsonStudent.code)
                } else {
                    util.resolverMessage?.messageStatusCode(response.status)
                }
            } catch (e: Exception) {
                // request errors are shown; the loader is hidden in finally
                util.resolverMessage?.messageStatusCodeSM()
            } finally {
                ltoPause()
            }
        }
    }

    /**
     * LOADERS
     **/

    fun loadAdapter(list: MutableList<AdapterAsistanceItemGroupModel>) {
        // Builds a new adapter and layout manager on every successful load, using this activity as
        // the click listener.
        adapter = ListAlumnAdapter(list, this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
    }

    /**
     * Starts the loading animation and swaps it in for the list and bulk card.
     */
    private fun ltoPlay() {
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
        binding.crdObservationMassive.visibility = View.GONE
        binding.rvList.visibility = View.GONE
    }

    /**
     * Reverses ltoPlay. It runs from finally, so the list and card reappear even after an error.
     */
    private fun ltoPause() {
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility = View.GONE
        binding.crdObservationMassive.visibility = View.VISIBLE
        binding.rvList.visibility = View.VISIBLE
    }

    /**
     * LISTENER
     **/

    override fun onItemClick(v: View, position: Int, data: AdapterAsistanceItemGroupModel) {

        // Passes the current field, capture and student to the per-student screen. CaptureNumber
        // goes as a String, and onResume reloads the list when the user comes back.
        val it = Intent(this, FieldFormativeObservationActivity::class.java)
        it.putExtra(
            "SMTEACHERTEACHESID",
            TeacherTeachesId
        )
        it.putExtra(
            "SMACADEMICSETTINGID",
            AcademicSettingId
        )
        it.putExtra(
            "IDFIELDFORMATIVE",
            IdFieldFormative
        )
        it.putExtra(
            "DESCRIPTIONFIELDFORMATIVE",
            DescriptionFieldFormative
        )
        it.putExtra(
            "CAPTURENUMBER",
            CaptureNumber.toString()
        )
        it.putExtra(
            "SMALUMNID",
            data.id
        )
        it.putExtra(
            "NAMEALUMN",
            data.title
        )
        startActivity(it)

    }

    override fun onItemCheckClick(v: View, position: Int, data: AdapterAsistanceItemGroupModel) {
        // Flips the flag on the model object in place, so validationSave and the bottom sheet read
        // the new state from getListAdapter.
        data.check = !data.check
    }

    override fun onItemEventClick(v: View, position: Int, data: AdapterAsistanceItemGroupModel) {

    }
}
