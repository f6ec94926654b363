/*
 * Runs one screen for capturing, updating and deleting a single alumn's grade, broken down by
 * evaluation criterion, for one unit of a teacher's subject. Init reads the intent extras and
 * starts a chain of loads: findWeighting fetches the weighing lines, then findSubjectGrade fetches
 * any saved grade, then loadCriteria merges the two into row models and loadAdapter binds them to
 * the list. Saving reads the rows back from the adapter, validates them, and picks
 * createSubjectGrade or updateSubjectGrade according to existsSubjectGrade. Capture and delete
 * both rerun the whole chain when they succeed. The same rule sets the save and delete controls
 * everywhere: a finalized unit locks them; otherwise CaptureAdminComplete or a finalized previous
 * unit locks save.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.academic.ListCriteriaAdapter
import com.norvivel.schoolmanagerteacher.databinding.SubjectGradeCriteriaLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.academic.RoundUtil
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.academic.CriteriaAdapterModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.AlumnSubjectGradeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.CaptureSubjectGradeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.CreateSubjectGradeLineRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.DeleteSubjectGradeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindSubjectGradeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindWeighingRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.RoundingSubjectGradeRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateSubjectGradeLineRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateSubjectGradeWeighingRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.RoundingSubjectGradeResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.StudyProgramResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.SubjectGradeLineResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.SubjectGradeResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.WeighingLineResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.WeighingResponse
import com.norvivel.schoolmanagerteacher.ui.assistant.AssistanceDetailActivity
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubjectGradeCriteriaActivity : AppCompatActivity(), ListCriteriaAdapter.OnItemCLickListener {
    /**
     * Passed to the adapter in loadAdapter together with util, lifecycleScope and round, so the
     * screen and its rows share one service instance.
     */
    internal val servicesWS: ServicesWS = ServicesWS(this)
    private lateinit var binding: SubjectGradeCriteriaLayoutBinding
    private var util: Utilities = Utilities(this)
    /**
     * Assigned fresh on each dialogAlert call, so nothing may read it before the first alert is
     * shown.
     */
    private lateinit var dialog: Dialog
    private var studyProgram: StudyProgramResponse? = null
    /**
     * Rounded unit grade taken from the saved subject grade. findSubjectGrade resets it to 0
     * before each query, and loadCriteria copies it into every row that matches a saved line.
     */
    private var subjectGradeTotal: Float = 0.0F
    private var round: RoundUtil = RoundUtil()
    private lateinit var adapter: ListCriteriaAdapter
    private var label: String? = null
    /**
     * Starts out filled from the SMJSONEXTRA extra and is replaced on each successful
     * findWeighting. It yields one adapter row per line and sets the highest percentage allowed
     * per criterion when saving.
     */
    private var weighingLineList: MutableList<WeighingLineResponse> = arrayListOf()
    /**
     * Parsed from a string extra, so a missing or non-numeric BASERATING throws inside Init and
     * the rest of Init is skipped.
     */
    private var BaseRating: Float = 0.0F
    private var ApplyRounding: Boolean = false
    private var TeacherTeachesID: String = ""
    private var TeacherTeachesLineID: String = ""
    private var AlumnID: String = ""
    private var UnitNumber: String = ""
    private var weighingID: String = ""
    private var subjectGradeLineList: MutableList<SubjectGradeLineResponse> = arrayListOf()
    /**
     * Only its getNextPage value is used, as the page argument of each paged request.
     */
    private var pagination: Pagination = Pagination()
    /**
     * Set only by findSubjectGrade. It picks the update path (true) or the create path (false) in
     * validationCriteriaSave and decides whether loadCriteria overlays saved values.
     */
    private var existsSubjectGrade: Boolean = false
    /**
     * Holds the first record returned by findSubjectGrade. Its idSubjectGrade is the key for both
     * the update and the delete requests.
     */
    private var subjectGradeResponse = SubjectGradeResponse()
    /**
     * Filled from the part of NAMEALUMN after the "/" separator, and stays 0.0 when that part is
     * absent.
     */
    private var Average: Float = 0.0F
    private var NameSchoolSubject: String = ""
    private var NameAlumn: String = ""
    private var SubjectGradeRounding: Float = 0.0F
    /**
     * Unrounded unit grade from the saved record. It is displayed in parentheses only when it is
     * greater than 0.
     */
    private var SubjectGradeBeforeRound: Float = 0.0F
    /**
     * When true, save and delete stay disabled and the total is drawn in black instead of blue.
     */
    private var IsUnityFinalized: Boolean = false
    private var IsPreviousUnityFinalized: Boolean = false
    private var IsCaptureFree: Boolean = false
    private var DateInit: String = ""
    private var DateFinish: String = ""
    private var CaptureStartDate: String = ""
    private var CaptureEndDate: String = ""
    /**
     * Weighing key taken from the first line of the intent JSON. Every reload, including
     * pull-to-refresh, queries with this value.
     */
    private var IdWeighing: String = ""
    /**
     * Becomes true in findSubjectGrade when each weighing line has a matching saved line marked
     * captureAdmin. No code in this class sets it back to false.
     */
    private var CaptureAdminComplete: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before Init runs, because Init writes intent values straight
        // into its views.
        binding = SubjectGradeCriteriaLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        util.hasNavigationBar(binding.root)

        binding.tbrApp.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // The delete card stays hidden until findSubjectGrade finds a saved grade for a unit that
        // is not finalized.
        binding.crdDelete.visibility = View.GONE
        binding.crdDelete.setOnClickListener {
            confirmDeleteSubjectGrade()
        }
        // Starts the load chain. The save listener can fire before loading ends, which is why
        // validationCriteriaSave checks that the adapter exists.
        Init()
        binding.fabSave.setOnClickListener {
            validationCriteriaSave()
        }

        //region SwipeRefreshLayout

        binding.swipeRefresh.setColorSchemeResources(R.color.swipeRefreshColor)
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.white)
        // A pull runs the full weighing, grade and rows chain again. ltoPause clears the
        // refreshing spinner at the end of each request.
        binding.swipeRefresh.setOnRefreshListener {
            findWeighting(FindWeighingRequest(IdWeighing))
        }

        //endregion

    }

    fun Init() {
        // Any exception here, such as an unparsable number or bad JSON, is swallowed, and the
        // steps after the failing line do not run, including the first load.
        try {
            var intent: Intent = this.intent;

            // Calling toString on a missing extra gives the text "null", not an empty string.
            // Values read this way are therefore never null.
            TeacherTeachesID = intent.getStringExtra("SMTEACHERTEACHESID").toString()
            AlumnID = intent.getStringExtra("SMALUMNID").toString()
            UnitNumber = intent.getStringExtra("SMUNITI").toString()
            IsUnityFinalized = intent.getBooleanExtra("ISUNITYFINALIZED", false)
            binding.tvSchoolSubjectValue.setText(intent.getStringExtra("SMNAMESCHOOLSUBJECT").toString())
            NameAlumn = intent.getStringExtra("NAMEALUMN").toString()
            binding.tvGroupValue.setText(intent.getStringExtra("ACADEMICGROUP").toString())
            BaseRating = intent.getStringExtra("BASERATING").toString().toFloat()
            // orEmpty and the elvis fallbacks below turn a missing date extra into an empty
            // string.
            DateInit = intent.getStringExtra("STARTDATE").orEmpty()
            DateFinish = intent.getStringExtra("FINISHDATE").orEmpty()
            CaptureStartDate = intent.getStringExtra("CAPTURESTARTDATE") ?: ""
            CaptureEndDate = intent.getStringExtra("CAPTUREENDDATE") ?: ""
            label = intent.getStringExtra("LABELSTUDYPROGRAMGRADE").toString()
            IsCaptureFree = intent.getBooleanExtra("IS_CAPTURE_FREE", false)
            IsPreviousUnityFinalized = intent.getBooleanExtra("ISPREVIOUSUNITYFINALIZED", false)

            // Capitalizes the label for display. For example, "uNIT" becomes "U" plus "nit", which
            // gives "Unit". An empty label shows as empty.
            val firstLetter = if (!label.isNullOrEmpty()) label!![0].toString().uppercase() else ""
            val restLetters =
                if (!label.isNullOrEmpty()) label!!.substring(1, label!!.length).lowercase() else ""

            binding.tvGrade.setText(firstLetter + restLetters)

            //Separate NameAlumn and Average
            if (NameAlumn.isNotEmpty()) {
                // Expects "name/average". For example, "Ana/8.5" shows "Ana" with an average of
                // 8.5. Any other number of parts keeps the whole string as the name and leaves
                // Average at 0.0, while a non-numeric average throws into the catch.
                var arrayNameAlumn = NameAlumn.split("/")
                if (arrayNameAlumn.size == 2) {
                    NameAlumn = arrayNameAlumn[0]
                    Average = arrayNameAlumn[1].toFloat()
                }
            }

            binding.tvAlumnValue.setText(NameAlumn)
            binding.tvAverageValue.setText(Average.toString())
            binding.tvBaseRatingValue.setText(BaseRating.toString())
            binding.tvGradeValue.setText(UnitNumber)

            // Save-button rule. A finalized unit disables save. Otherwise save is disabled when
            // every criterion is admin-captured, and it is also disabled when the previous unit is
            // finalized. CaptureAdminComplete is still false at this point.
            if (IsUnityFinalized)
                binding.fabSave.isEnabled = !IsUnityFinalized
            else {
                binding.fabSave.isEnabled = !CaptureAdminComplete
                if (IsPreviousUnityFinalized)
                    binding.fabSave.isEnabled = !IsPreviousUnityFinalized
            }


            val JsonExtra = intent.getStringExtra("SMJSONEXTRA").toString()
            // The intent's weighing lines are used here only to take IdWeighing. findWeighting
            // replaces the list with server data before any row is built.
            val array = util.gson.fromJson(JsonExtra, Array<WeighingLineResponse>::class.java)

            weighingLineList.addAll(array)

            // An empty array leaves IdWeighing as "", and that value is then sent to
            // findWeighting.
            if (weighingLineList.size > 0) {
                IdWeighing = weighingLineList[0].weighingId
            }


            val studyProgramJSon = intent.getStringExtra("STUDYPROGRAM").toString()
            // The parsed study program is attached to every row model in loadCriteria.
            studyProgram =
                util.gson.fromJson(studyProgramJSon, StudyProgramResponse::class.java)

            // Starts the chain: findWeighting, then findSubjectGrade, then loadCriteria, then
            // loadAdapter.
            findWeighting(FindWeighingRequest(IdWeighing))

        } catch (ex: Exception) {
        }
    }

    /**
     * Builds one row per weighing line. Each row starts from the weighing percentage. When a grade
     * exists, the row is overlaid with the saved line that has the same evaluationCriteriaId. If
     * several saved lines match, the last one wins.
     */
    fun loadCriteria() {
        var criteriaAdapterList: MutableList<CriteriaAdapterModel> = arrayListOf()
        //region Add Criteria for Alumn
        weighingLineList.forEach { line ->
            val criteriaAdapter = CriteriaAdapterModel(
                id = line.weighingId,
                evaluationCriteriaId = line.evaluationCriteriaId,
                title = line?.evaluationCriteria?.description.toString(),
                percentageOriginal = line.percentage.toString(),
                percentage = line.percentage.toString(),
                unitFinish = IsUnityFinalized,
                studyProgram = studyProgram
            )

            // Unit totals are copied into each matched row, and validationCriteriaSave later reads
            // them back from the rows.
            if (existsSubjectGrade) {
                subjectGradeResponse.listSubjectGradeLine.forEach { subjectGradeLine ->
                    if (subjectGradeLine.evaluationCriteriaId == line.evaluationCriteriaId) {
                        criteriaAdapter.percentage = subjectGradeLine.percentage.toString()
                        criteriaAdapter.value = subjectGradeLine.value
                        // A null subjectGradeReal throws here. The exception reaches
                        // findSubjectGrade's catch, which shows an empty list.
                        criteriaAdapter.subjectGrade = subjectGradeLine.subjectGradeReal!!
                        criteriaAdapter.captureAdmin = subjectGradeLine.captureAdmin
                        // isSaved is what lets validation reject a saved criterion whose value was
                        // later cleared.
                        criteriaAdapter.isSaved = true
                        criteriaAdapter.subjectGradeBeforeRound = subjectGradeLine.subjectGradeRealBeforeRound
                        criteriaAdapter.subjectGradeUnity = subjectGradeTotal
                        criteriaAdapter.subjectGradeUnityBeforeRound = SubjectGradeBeforeRound
                    }
                }
            }

            criteriaAdapterList.add(criteriaAdapter)
        }

        //region OrderByCaptureAdmin
        if (criteriaAdapterList.size > 1) {
            // Sorting on a Boolean puts false before true, so editable rows come first and
            // admin-captured rows last. The sort is stable, so weighing order holds within each
            // group.
            criteriaAdapterList.sortBy { it.captureAdmin }
        }

        //endregion

        //endregion

        loadAdapter(criteriaAdapterList)


    }

    /**
     * Creates a new adapter on every load and passes it the two total TextViews so the rows can
     * write to them. Item clicks come back to this activity through OnItemCLickListener.
     */
    fun loadAdapter(list: MutableList<CriteriaAdapterModel>) {
        //Setup Adapter
        adapter = ListCriteriaAdapter(
            list,
            this,
            BaseRating,
            IsCaptureFree,
            binding.tvTotalValue,
            servicesWS,
            util,
            lifecycleScope,
            round,
            binding.tvTotalValueBeforeRound
        )

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        // Shows the saved rounded total, which is 0.0 when no grade exists.
        binding.tvTotalValue.setText(subjectGradeTotal.toString())

        // Blue marks totals that can still be edited. A finalized unit shows the rounded total in
        // black and leaves the colour of the unrounded total unchanged.
        if (!IsUnityFinalized) {
            binding.tvTotalValueBeforeRound.setTextColor(getColor(R.color.blue))
            binding.tvTotalValue.setTextColor(getColor(R.color.blue))
        } else {
            binding.tvTotalValue.setTextColor(getColor(R.color.black))
        }
    }

    override fun onItemClick(v: View, data: CriteriaAdapterModel) {
        val data = adapter.getListAdapter()
    }

    override fun onItemRemoveClick(v: View?, position: Int, data: CriteriaAdapterModel) {
    }

    override fun onItemAssistanceDangerClick(v: View?, position: Int, data: CriteriaAdapterModel) {
        // Shown when a row reports a locked capture.
        var msn = getString(R.string.LockedCapture)
        dialogAlert(msn)
    }

    override fun onItemAssistanceDetailClick(v: View?, position: Int, data: CriteriaAdapterModel) {
        // Forwards the alumn, teacher-teaches, unit, name and date values under the same extra
        // keys that Init reads.
        val intent = Intent(this, AssistanceDetailActivity::class.java)
        intent.putExtra("SMALUMNID", AlumnID)
        intent.putExtra("SMTEACHERTEACHESID", TeacherTeachesID)
        intent.putExtra("SMUNITI", UnitNumber)
        intent.putExtra("NAMEALUMN", NameAlumn)
        intent.putExtra("STARTDATE", DateInit)
        intent.putExtra("FINISHDATE", DateFinish)
        startActivity(intent)
    }

    /**
     * Walks the adapter rows in order and stops at the first validation failure with a message. It
     * collects lines for criteria that are neither admin-captured nor attendance and that have a
     * value. It then sends either an update (when a grade exists) or a create (when none exists).
     * An empty collection shows the "003" message instead of sending anything.
     */
    fun validationCriteriaSave() {
        var CreateSubjectGradeLine = mutableListOf<CreateSubjectGradeLineRequest>()
        var UpdateSubjectGradeLine = mutableListOf<UpdateSubjectGradeLineRequest>()

        var SubjectGradeUnity: Float = 0.0F
        var SubjectGradeUnityBeforeRound: Float = 0.0F


        //region Validations
        if (!::adapter.isInitialized) return
        // The unit totals come from the last row with a positive value. For example, rows holding
        // 0, 8.5 and 8.5 give 8.5, and rows that are all 0 send 0.
        for (item in adapter.getListAdapter()) {

            if (item.subjectGradeUnity > 0)
                SubjectGradeUnity = item.subjectGradeUnity

            if (item.subjectGradeUnityBeforeRound > 0)
                SubjectGradeUnityBeforeRound = item.subjectGradeUnityBeforeRound

            // Finds the weighing line for this criterion whose allowed percentage is lower than
            // the row's. For example, a weighing of 30 with a row of "35" matches and blocks the
            // save.
            var isAssistanceCriteria = weighingLineList.firstOrNull {
                it.evaluationCriteriaId == item.evaluationCriteriaId && item.percentage.toFloat() > it.percentage
            }

            //Si el porcentaje capturado supera el de la ponderación se manda la validación.
            if (isAssistanceCriteria != null) {
                util.resolverMessage?.messageStatusCodeSM("013")
                return
            }


            // Attendance rows are matched by title ignoring case. They skip the value checks and
            // are never sent.
            if (item.title.uppercase() != "Asistencia".uppercase()) {
                // Values must lie in (0, 100]. For example, 0 and 101 are rejected, while 0.5 and
                // 100 pass. A null value skips this check.
                if (item.value != null && item.value!! <= 0) {
                    dialogAlert(getString(R.string.rangeSubjectGrade))
                    return
                } else if (item.value != null && item.value!! > 100) {
                    dialogAlert(getString(R.string.rangeSubjectGrade))
                    return
                }

                // A criterion that was saved before cannot be left empty, so clearing it stops the
                // whole save.
                if (item.value == null && item.isSaved) {
                    dialogAlert(getString(R.string.captureSaveSubjectGrade))
                    return
                }
            }

            if (existsSubjectGrade) {
                // Admin-captured rows are left out, so the server keeps their values.
                if (!item.captureAdmin && item.title.uppercase() != "Asistencia".uppercase()) {
                    if (item.value != null) {
                        var updateSubjectGradeLine =
                            UpdateSubjectGradeLineRequest(
                                item.evaluationCriteriaId,
                                item.value!!, item.subjectGrade,
                                item.subjectGradeBeforeRound
                            )

                        UpdateSubjectGradeLine.add(updateSubjectGradeLine)
                    }
                }

            } else {
                if (!item.captureAdmin && item.title.uppercase() != "Asistencia".uppercase()) {
                    if (item.value != null) {
                        var captureSubjectGradeLine =
                            CreateSubjectGradeLineRequest(
                                item.value!!, item.subjectGrade, item.subjectGradeBeforeRound,
                                item.evaluationCriteriaId
                            )
                        CreateSubjectGradeLine.add(captureSubjectGradeLine)
                    }
                }
            }
        }
        //endregion

        //region Update Subject Grade
        if (existsSubjectGrade) {

            // The update needs at least one line. With no editable values, nothing is sent.
            if (UpdateSubjectGradeLine.size > 0) {
                updateSubjectGrade(
                    UpdateSubjectGradeWeighingRequest(
                        subjectGradeResponse.idSubjectGrade,
                        SubjectGradeUnity, SubjectGradeUnityBeforeRound,
                        UpdateSubjectGradeLine,
                    )
                )
            } else {
                util.resolverMessage?.messageStatusCodeSM(
                    "003", (getString(R.string.RequireDataCriteria)), ""
                )
                return;
            }
        } else {
            //CreateSubjectGrade
            if (CreateSubjectGradeLine.size > 0) {
                // The create request wraps one alumn entry in a list, keyed by TeacherTeachesID
                // and the numeric unit.
                val AlumnSubjectGrades = mutableListOf<AlumnSubjectGradeRequest>()

                var alumnSubjectGrade = AlumnSubjectGradeRequest(
                    AlumnID,
                    SubjectGradeUnity, SubjectGradeUnityBeforeRound, CreateSubjectGradeLine
                )

                AlumnSubjectGrades.add(alumnSubjectGrade)

                captureSubjectGrade(
                    CaptureSubjectGradeRequest(
                        TeacherTeachesID,
                        UnitNumber.toInt(),
                        AlumnSubjectGrades
                    )
                )

            } else {
                util.resolverMessage?.messageStatusCodeSM(
                    "003",
                    (getString(R.string.RequireDataCriteria)), ""
                )
                return;
            }
        }
        //endregion

    }

    /**
     * Captura la calificación del alumno.
     */
    private fun captureSubjectGrade(requestLine: CaptureSubjectGradeRequest) {
        // The buttons stay disabled while the request runs so the same capture cannot be sent
        // twice. The finally block turns them back on.
        binding.fabSave.isEnabled = false
        binding.crdDelete.isEnabled = false
        ltoPlay()

        lifecycleScope.launch {
            try {
                // The network call runs on the IO dispatcher. The rest of the coroutine resumes on
                // the main thread, where it can touch views.
                var ClientResponse =
                    withContext(Dispatchers.IO) { captureSubjectGradeResponse(requestLine) }

                // The body is parsed the same way whatever the HTTP status, so a validation code
                // can still be read from a non-OK response.
                var validationStatus =
                    util.gson.fromJson(ClientResponse.result, MessageValidationResponse::class.java)

                // An OK status with code "999" reloads the screen. Any other code goes to
                // handleCaptureError, which shows a dialog only for the CaptureDate name.
                if (ClientResponse.status == HttpStatusCode.OK) {
                    if (validationStatus.code == "999") // Actualiza Lista
                    {
                        var resolverMessage = util.resolverMessage
                        resolverMessage?.messageStatusCodeSM(
                            "999"
                        )

                        //region Actualización lista

                        findWeighting(
                            FindWeighingRequest(
                                IdWeighing
                            )
                        );

                        //endregion

                    } else {
                        // Handle validation errors
                        handleCaptureError(validationStatus)
                    }
                } else if (validationStatus.code?.isNotEmpty() == true) {
                    // Handle validation errors
                    handleCaptureError(validationStatus)
                } else {
                    var resolverMessage = util.resolverMessage
                    resolverMessage?.messageStatusCode(ClientResponse.status)
                    // Handle error responses
                }
            } catch (ex: Exception) {
                // Any exception during the call or parsing is reported as a server error.
                util.resolverMessage?.messageStatusCode(HttpStatusCode.InternalServerError)
            } finally {
                // Applies the same rule as Init. On a non-finalized unit, delete is enabled with a
                // red icon unless every criterion is admin-captured.
                if (IsUnityFinalized) {
                    binding.fabSave.isEnabled = !IsUnityFinalized
                    binding.crdDelete.isEnabled = !IsUnityFinalized
                    binding.imgDelete.setColorFilter(getColor(R.color.gray));
                } else {
                    binding.fabSave.isEnabled = !CaptureAdminComplete
                    binding.crdDelete.isEnabled = !CaptureAdminComplete
                    if (CaptureAdminComplete)
                        binding.imgDelete.setColorFilter(getColor(R.color.gray));
                    else
                        binding.imgDelete.setColorFilter(getColor(R.color.red));
                }
                ltoPause()
            }

        }
    }

    /**
     * FUNC: Eliminar Captura Alumno
     */
    private fun deleteSubjectGrade(requestLine: DeleteSubjectGradeRequest) {
        binding.fabSave.isEnabled = false
        binding.crdDelete.isEnabled = false
        binding.imgDelete.setColorFilter(getColor(R.color.gray));
        ltoPlay()

        lifecycleScope.launch {
            try {
                var ClientResponse =
                    withContext(Dispatchers.IO) { deleteSubjectGradeResponse(requestLine) }

                var validationStatus =
                    util.gson.fromJson(ClientResponse.result, MessageValidationResponse::class.java)

                if (ClientResponse.status == HttpStatusCode.OK) {
                    if (validationStatus.code == "999") // Actualiza Lista
                    {
                        var resolverMessage = util.resolverMessage
                        resolverMessage?.messageStatusCodeSM(
                            "999"
                        )

                        findWeighting(
                            FindWeighingRequest(
                                IdWeighing
                            )
                        );
                    } else {
                        // Any other validation code is passed straight to the message resolver,
                        // not to handleCaptureError.
                        var resolverMessage = util.resolverMessage
                        resolverMessage?.messageStatusCodeSM(
                            validationStatus.code
                        )
                    }
                } else if (validationStatus.code?.isNotEmpty() == true) {
                    var resolverMessage = util.resolverMessage
                    resolverMessage?.messageStatusCodeSM(
                        validationStatus.code
                    )
                    // Handle validation errors
                } else {
                    var resolverMessage = util.resolverMessage
                    resolverMessage?.messageStatusCode(ClientResponse.status)
                    // Handle error responses
                }
            } catch (ex: Exception) {
            } finally {
                if (IsUnityFinalized) {
                    binding.fabSave.isEnabled = !IsUnityFinalized
                    binding.crdDelete.isEnabled = !IsUnityFinalized
                    binding.imgDelete.setColorFilter(getColor(R.color.gray));
                } else {
                    binding.fabSave.isEnabled = !CaptureAdminComplete
                    // Unlike the capture and update paths, this one also re-applies the
                    // previous-unit lock to save.
                    if (IsPreviousUnityFinalized)
                        binding.fabSave.isEnabled = !IsPreviousUnityFinalized
                    binding.crdDelete.isEnabled = !CaptureAdminComplete
                    if (CaptureAdminComplete)
                        binding.imgDelete.setColorFilter(getColor(R.color.gray));
                    else
                        binding.imgDelete.setColorFilter(getColor(R.color.red));
                }
                ltoPause()
            }

        }
    }

    /**
     * FUNC: Busqueda Calificación Alumno
     * @param requestLine: Request Format.
     */
    private fun findSubjectGrade(requestLine: FindSubjectGradeRequest) {
        existsSubjectGrade = false
        binding.crdDelete.visibility = View.GONE
        subjectGradeTotal = 0.0F
        binding.tvTotalValueBeforeRound.visibility = View.INVISIBLE
        binding.tvTotalValueBeforeRound.setText("");

        binding.fabSave.isEnabled = false;
        ltoPlay()

        // Requests a page of size "1000" and includes the grade lines and the nested weighing
        // criteria in the result.
        val paginationRequest: PaginationRequest = PaginationRequest(pagination.getNextPage, "1000")
        paginationRequest.includesRelations = mutableListOf("ListSubjectGradeLine", "TeacherTeaches.ListWeighing.ListWeighingLine.EvaluationCriteria");
        requestLine.apply {
            this.pagination = paginationRequest
        }

        lifecycleScope.launch {
            try {
                var ClientResponse = withContext(Dispatchers.IO) {
                    findSubjectGradeResponse(requestLine)
                }

                // Records come back untyped. They are serialized back to JSON and then parsed as
                // typed SubjectGradeResponse objects.
                var baseResponse = util.gson.fromJson(ClientResponse.result, BaseResponse::class.java)

                if (ClientResponse.status == HttpStatusCode.OK) {


                    if (baseResponse.code == "999") {
                        val ListSubjectGradeResponse =
                            util.gson.toJson(baseResponse.records)
                        val array = util.gson.fromJson(
                            ListSubjectGradeResponse,
                            Array<SubjectGradeResponse>::class.java
                        )


                        if (array.size > 0) {
                            // Only the first returned record is used.
                            subjectGradeResponse = array[0]
                            existsSubjectGrade = true;
                            subjectGradeTotal = subjectGradeResponse.subjectGrade
                            SubjectGradeBeforeRound = subjectGradeResponse.subjectGradeBeforeRound;
                            if (!IsUnityFinalized)
                                binding.crdDelete.visibility = View.VISIBLE
                            var lCountCaptureAdmin  = 0;

                            // Counts pairs of a weighing line and a saved line with the same
                            // criterion and captureAdmin set. For example, 3 weighing lines with 3
                            // matching admin-captured lines give 3, which equals the list size and
                            // locks capture.
                            weighingLineList.forEach {weighing->
                                subjectGradeResponse.listSubjectGradeLine.forEach {
                                    if ((it.evaluationCriteriaId == weighing.evaluationCriteriaId) && it.captureAdmin ) {
                                        lCountCaptureAdmin++;
                                    }
                                }
                            }

                            if (weighingLineList.size == lCountCaptureAdmin)
                                CaptureAdminComplete = true;

                            // Shows the unrounded total in parentheses, for example "(8.46)", only
                            // when it is positive.
                            if (SubjectGradeBeforeRound > 0) {
                                binding.tvTotalValueBeforeRound.visibility = View.VISIBLE
                                binding.tvTotalValueBeforeRound.setText("(" + SubjectGradeBeforeRound + ")");
                            }

                        } else
                            binding.crdDelete.visibility = View.GONE
                    }
                } else if (baseResponse.code?.isNotEmpty() == true) {
                } else {
                }

                // Runs after a non-OK or non-"999" response as well. In that case the rows show
                // the weighing percentages with no saved values.
                loadCriteria()
            } catch (err: Exception) {
                // A failure anywhere in parsing or row building leaves an empty list, which also
                // makes validationCriteriaSave send nothing.
                loadAdapter(arrayListOf())
            } finally {
                ltoPause()
                // Re-enables save according to the flags, including the CaptureAdminComplete value
                // that may have been updated above.
                if (IsUnityFinalized) {
                    binding.fabSave.isEnabled = !IsUnityFinalized
                } else {
                    binding.fabSave.isEnabled = !CaptureAdminComplete

                    if (IsPreviousUnityFinalized)
                        binding.fabSave.isEnabled = !IsPreviousUnityFinalized
                }

            }

        }
    }

    /**
     * FUNC: Busqueda de Ponderaciónes
     * @param requestLine: Request Format.
     */
    private fun findWeighting(requestLine: FindWeighingRequest) {
        ltoPlay()
        val paginationRequest: PaginationRequest = PaginationRequest(pagination.getNextPage, "1000")
        paginationRequest.includesRelations = mutableListOf("ListWeighingLine","ListWeighingLine.EvaluationCriteria");

        requestLine.apply {
            this.pagination = paginationRequest
        }

        lifecycleScope.launch {
            try {
                val ClientResponse =
                    withContext(Dispatchers.IO) { findWeightingResponse(requestLine) }

                val baseResponse = util.gson.fromJson(ClientResponse.result, BaseResponse::class.java)

                if (ClientResponse.status == HttpStatusCode.OK) {
                    if (baseResponse.code == "999") {
                        val ListWeighingResponse =
                            util.gson.toJson(baseResponse.records)
                        val arrayWeighing = util.gson.fromJson(
                            ListWeighingResponse,
                            Array<WeighingResponse>::class.java
                        )
                        // The lines are replaced, not appended, so repeated refreshes do not
                        // create duplicate rows.
                        weighingLineList.clear()

                        arrayWeighing.forEach {
                            weighingLineList.addAll(it.listWeighingLine)
                            // If several weighings come back, the capture dates of the last one
                            // are kept.
                            CaptureStartDate = it.captureStartDate ?: ""
                            CaptureEndDate = it.captureEndDate ?: ""
                        }

                        // Queries the grade of this alumn for this teacher-teaches and the unit
                        // parsed as an integer. Only this success path goes on to build the rows.
                        findSubjectGrade(
                            FindSubjectGradeRequest(
                                "",
                                AlumnID,
                                "",
                                TeacherTeachesID,
                                0.0F, null, UnitNumber.toInt(),
                                false, PaginationRequest()
                            )
                        );
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            baseResponse.code,
                            baseResponse.message
                        )
                    }
                } else {
                    if (baseResponse.code?.isNotEmpty() == true) {
                        util.resolverMessage?.messageStatusCodeSM(
                            baseResponse.code,
                            baseResponse.message
                        )
                    } else {
                        util.resolverMessage?.messageStatusCode(ClientResponse.status)
                    }
                }

            } catch (err: Exception) {
            } finally {
                ltoPause()
            }

        }
    }

    /**
     * FUNC: Actualiza Calificación Alumno
     * @param requestLine: Request Format.
     */
    private fun updateSubjectGrade(requestLine: UpdateSubjectGradeWeighingRequest) {
        binding.fabSave.isEnabled = false
        binding.crdDelete.isEnabled = false
        binding.imgDelete.setColorFilter(getColor(R.color.gray));
        ltoPlay()

        lifecycleScope.launch {
            try {
                var ClientResponse =
                    withContext(Dispatchers.IO) { updateSubjectGradeResponse(requestLine) }

                var validationStatus =
                    util.gson.fromJson(ClientResponse.result, MessageValidationResponse::class.java)

                if (ClientResponse.status == HttpStatusCode.OK) {
                    if (validationStatus.code == "999")
                    {
                        var resolverMessage = util.resolverMessage
                        resolverMessage?.messageStatusCodeSM(
                            "999"
                        )
                    } else {
                        handleCaptureError(validationStatus)
                    }
                } else if (validationStatus.code?.isNotEmpty() == true) {
                    // Handle validation errors
                    handleCaptureError(validationStatus)
                } else {
                    var resolverMessage = util.resolverMessage
                    resolverMessage?.messageStatusCode(ClientResponse.status)
                    // Handle error responses
                }
            } catch (ex: Exception) {
            } finally {
                if (IsUnityFinalized) {
                    binding.fabSave.isEnabled = !IsUnityFinalized
                    binding.crdDelete.isEnabled = !IsUnityFinalized
                    binding.imgDelete.setColorFilter(getColor(R.color.gray));
                } else {
                    binding.fabSave.isEnabled = !CaptureAdminComplete
                    binding.crdDelete.isEnabled = !CaptureAdminComplete
                    if (CaptureAdminComplete)
                        binding.imgDelete.setColorFilter(getColor(R.color.gray));
                    else
                        binding.imgDelete.setColorFilter(getColor(R.color.red));
                }
                ltoPause()
            }

        }
    }

    /**
     * FUNC: Redondeo de Nivel Asignatura.
     * @param request: Request Format.
     */
    private fun rounding(request: RoundingSubjectGradeRequest) {
        lifecycleScope.launch {
            try {
                val ClientResponse = withContext(Dispatchers.IO) { roundingSubjectGradeResponse(request) }
                var baseResponse: BaseResponse =
                    util.gson.fromJson(ClientResponse.result, BaseResponse::class.java)
                if (ClientResponse.status == HttpStatusCode.OK) {
                    if (baseResponse.code == "999") {
                        val jsonString = util.gson.toJson(baseResponse.records)
                        val array =
                            util.gson.fromJson(jsonString, Array<RoundingSubjectGradeResponse>::class.java)

                        if (array.size > 0) {

                            SubjectGradeRounding = array[0].subjectGrade
                            ApplyRounding = array[0].applyRounding
                        }
                    }
                } else if (baseResponse.code?.isNotEmpty() == true) {
                } else {
                }
            } catch (ex: Exception) {
            }

        }

    }

    //region Utilities & Validations.

    /**
    * Confirmar eliminar la calificación.
    */
    private fun confirmDeleteSubjectGrade() {
        // The dialog cannot be dismissed by tapping outside it. Only the positive button sends the
        // delete request, and it uses the currently loaded idSubjectGrade.
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.confirmDeleteSubjectGrade)
            .setCancelable(false)
            .setPositiveButton(
                R.string.dialogButtonAcept
            ) { _, _ ->
                deleteSubjectGrade(DeleteSubjectGradeRequest(subjectGradeResponse.idSubjectGrade))
            }
            .setNegativeButton(
                R.string.dialogButtonCancel
            ) { dialog, _ -> dialog.dismiss() }
        val alert: AlertDialog = builder.create()
        alert.show()
        // AlertDialog creates its buttons only once show() has been called, so the negative button
        // is recoloured after showing.
        val negative: Button =
            alert.getButton(DialogInterface.BUTTON_NEGATIVE)
        negative.setTextColor(getColor(R.color.gray))
    }

    /**
     * Each request calls this at its start and ltoPause when it ends.
     */
    private fun ltoPlay(){
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
    }

    private fun ltoPause(){
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility = View.GONE
        // Clearing the refresh flag here means every request that ends, not only one started by a
        // pull, stops the swipe spinner.
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Shows a single-button alert with the given message. The default is an empty message.
     */
    private fun dialogAlert(msn: String = "") {
        dialog = Dialog(binding.root.context)
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(binding.root.context)
        builder.setPositiveButton(
            R.string.acept
        ) { _, _ ->
            dialog.dismiss()
        }
        val alert2: AlertDialog = builder.create()
        alert2.setMessage(msn)
        alert2.show()
    }

    private fun handleCaptureError(data: MessageValidationResponse) {
        // Only a validation named "CaptureDate" produces a dialog here. Other names show nothing
        // from this method.
        if (data.name == "CaptureDate") {
            // Extract dates from description if available
            val dates = extractCaptureDates(data.description)

            // Includes the restricted date range when the description contains one, and falls back
            // to a generic closed-period text when it does not.
            val message = if (dates != null) {
                "El periodo de calificación para la unidad ${UnitNumber} se encuentra cerrado.\n\n" +
                        "Periodo restringido:\n${dates.first} al ${dates.second}"
            } else {
                "El periodo de calificación para la unidad ${UnitNumber} se encuentra cerrado.\n\n" +
                        "No es posible capturar calificaciones durante el periodo establecido."
            }
            dialogAlert(message)
        }
    }

    /**
     * Returns the first "between X and Y" pair, where each date has the form two digits/two
     * digits/four digits. Matching is case-sensitive, and the method returns null when no such
     * phrase is present.
     */
    private fun extractCaptureDates(description: String): Pair<String, String>? {
        val datePattern = """between\s+(\d{2}/\d{2}/\d{4})\s+and\s+(\d{2}/\d{2}/\d{4})""".toRegex()
        val match = datePattern.find(description)
        return match?.let {
            val startDate = it.groupValues[1]
            val endDate = it.groupValues[2]
            startDate to endDate
        }
    }

    //endregion
}
