/*
 * Shows and saves one observation text for one student, keyed by academic setting, formative
 * field, student and capture number. init reads those keys from the launching intent, fills the
 * header views and runs a find; if a record comes back, its id is kept and its text shown. The
 * save button then sends an update when that id is set and a create when it is empty. After a
 * successful create the find runs again, so the new id is picked up and later saves become
 * updates. Each request shows the loading overlay and hides it in finally.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.FieldFormativeObservationLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.showSnackbar
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.CreateFieldFormativeObservationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindFieldFormativeObservationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateFieldFormativeObservationRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.FieldFormativeObservationResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FieldFormativeObservationActivity : AppCompatActivity() {

    private lateinit var binding: FieldFormativeObservationLayoutBinding
    val servicesWS = ServicesWS(this)
    private var util = Utilities(this)
    /**
     * Empty until a find returns a record. validationSave uses this to choose between update and
     * create.
     */
    private var IdFieldFormativeObservation = ""
    private var TeacherTeachesId = ""
    private var AcademicSettingId = ""
    private var IdFieldFormative = ""
    private var DescriptionFieldFormative = ""
    /**
     * Kept as text and parsed with toInt for every request, so it must hold an integer, e.g. "2"
     * becomes 2.
     */
    private var CaptureNumber = ""
    private var AlumnId = ""
    private var NameAlumn = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FieldFormativeObservationLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    /**
     * Runs once from onCreate. The intent values must be read before refreshData, because the find
     * request is built from them.
     */
    fun init() {
        binding.tbrApp.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.fabFieldFormativeObsCreate.setOnClickListener { validationSave() }

        val bundle = intent
        // getStringExtra gives null for a missing key, and toString turns that into the text
        // "null". These fields are therefore never null, but they can hold that text.
        TeacherTeachesId = bundle.getStringExtra("SMTEACHERTEACHESID").toString()
        AcademicSettingId = bundle.getStringExtra("SMACADEMICSETTINGID").toString()
        IdFieldFormative = bundle.getStringExtra("IDFIELDFORMATIVE").toString()
        DescriptionFieldFormative = bundle.getStringExtra("DESCRIPTIONFIELDFORMATIVE").toString()
        CaptureNumber = bundle.getStringExtra("CAPTURENUMBER").toString()
        AlumnId = bundle.getStringExtra("SMALUMNID").toString()
        NameAlumn = bundle.getStringExtra("NAMEALUMN").toString()

        binding.tbrApp.title = DescriptionFieldFormative
        binding.tvCaptureNumberText.text = CaptureNumber
        binding.tvNameAlumn.text = NameAlumn

        // Loads any observation already saved for this student, field and capture number.
        refreshData()
    }

    fun refreshData() {
        loadValidation()
    }

    /**
     * Builds the lookup from the four intent values. The teacher id is not part of the filter.
     */
    fun loadValidation() {
        val findObservation = FindFieldFormativeObservationRequest(
            academicSettingId = AcademicSettingId,
            fieldsFormativeId = IdFieldFormative,
            alumnId = AlumnId,
            captureNumber = CaptureNumber.toInt()
        )
        findFieldFormative(findObservation)
    }

    private fun findFieldFormative(request: FindFieldFormativeObservationRequest) {
        ltoPlay()
        // Attaches a fixed pagination and an includesRelations list holding one empty string. Only
        // the first returned record is used below.
        request.pagination = PaginationRequest("1", "1000").apply {
            includesRelations = mutableListOf("")
        }
        lifecycleScope.launch {
            try {
                // The service call runs on the IO dispatcher. The code after it resumes in
                // lifecycleScope, which runs on the main thread, so it may touch the views.
                val response = withContext(Dispatchers.IO) {
                    servicesWS.fieldFormativeObservationService().find(request)
                }
                val data = util.gson.fromJson(
                    response.result,
                    BaseResponse::class.java
                )
                // The form is filled only when the HTTP status is OK and the body code is "999".
                // Any other result leaves the form unchanged and shows no message.
                if (response.status == HttpStatusCode.OK && data.code == "999") {
                    val dataJson = data.records
                    // The records value is turned into typed objects by writing it back to JSON
                    // and parsing that as an array of FieldFormativeObservationResponse.
                    val dataString = util.gson.toJson(dataJson)
                    val dataResponse = util.gson.fromJson(
                        dataString,
                        Array<FieldFormativeObservationResponse>::class.java
                    )
                    // With no record, the id stays as it was, which is empty on the first load, so
                    // the next save creates.
                    if (dataResponse.isNotEmpty()) {
                        IdFieldFormativeObservation = dataResponse[0].idFieldFormativeObservation
                        binding.txtObservation.setText(dataResponse[0].observations)
                    }
                }
            } catch (e: Exception) {
                // Failures are reported; the loader is hidden below
                util.resolverMessage?.messageStatusCodeSM("008")
            } finally {
                // Runs on success, on a non-matching response and after an exception, so the
                // overlay never stays up.
                ltoPause()
            }
        }
    }

    fun validationSave() {
        val strObservation = binding.txtObservation.text.toString()
        // Only an empty field is rejected. Text made only of spaces passes and is sent.
        if (strObservation.isNotEmpty()) {
            // An id from an earlier find means the record already exists, so the full update
            // request is built with that id.
            if (IdFieldFormativeObservation.isNotEmpty()) {
                val request = UpdateFieldFormativeObservationRequest(
                    idFieldFormativeObservation = IdFieldFormativeObservation,
                    observations = strObservation,
                    fieldsFormativeId = IdFieldFormative,
                    captureNumber = CaptureNumber.toInt(),
                    teacherTeachesId = TeacherTeachesId,
                    alumnId = AlumnId,
                    academicSettingId = AcademicSettingId
                )
                update(request)
            } else {
                val request = CreateFieldFormativeObservationRequest(
                    observations = strObservation,
                    fieldsFormativeId = IdFieldFormative,
                    captureNumber = CaptureNumber.toInt(),
                    teacherTeachesId = TeacherTeachesId,
                    alumnId = AlumnId,
                    academicSettingId = AcademicSettingId
                )
                create(request)
            }
        } else {
            // No request is sent. A snackbar in the danger colour asks for an observation.
            showSnackbar(
                context = this.binding.root.context,
                view = this.binding.root,
                colorIcon = null,
                message = getString(R.string.captureObservation),
                color = R.color.bgDanger
            )
        }
    }

    private fun create(request: CreateFieldFormativeObservationRequest) {
        ltoPlay()
        // The button and text field stay disabled while the call is in flight, so a second tap
        // cannot send another create. They are re-enabled in finally.
        binding.fabFieldFormativeObsCreate.isEnabled = false
        binding.txtObservation.isEnabled = false
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.fieldFormativeObservationService().create(request)
                }
                // The body is parsed before the status is checked, because the non-OK branch also
                // reads its code and message.
                val data = util.gson.fromJson(
                    response.result,
                    MessageValidationResponse::class.java
                )
                if (response.status == HttpStatusCode.OK) {
                    // "999" is treated as success here. An OK status with any other code is
                    // reported with the generic "008" message.
                    if (data.code == "999") {
                        util.resolverMessage?.messageStatusCodeSM("999")
                        // Reloads so that IdFieldFormativeObservation gets the new record's id.
                        // Without this, each later save would create another record.
                        loadValidation()
                    } else {
                        util.resolverMessage?.messageStatusCodeSM("008")
                    }
                } else {
                    // On a non-OK status, the server's own code and message are shown when a code
                    // is present. Otherwise the message is chosen from the HTTP status alone.
                    if (!data.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCodeSM(data.code ?: "", data.message)
                    } else {
                        util.resolverMessage?.messageStatusCode(response.status)
                    }
                }
            } catch (e: Exception) {
                // Failures are reported; the form is re-enabled below
                util.resolverMessage?.messageStatusCodeSM("008")
            } finally {
                ltoPause()
                binding.fabFieldFormativeObsCreate.isEnabled = true
                binding.txtObservation.isEnabled = true
            }
        }
    }

    /**
     * Works like create, including the same message handling. The only difference is that success
     * does not reload, because the id is already known.
     */
    private fun update(request: UpdateFieldFormativeObservationRequest) {
        ltoPlay()
        binding.fabFieldFormativeObsCreate.isEnabled = false
        binding.txtObservation.isEnabled = false
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.fieldFormativeObservationService().update(request)
                }
                val data = util.gson.fromJson(
                    response.result,
                    MessageValidationResponse::class.java
                )
                if (response.status == HttpStatusCode.OK) {
                    if (data.code == "999") {
                        util.resolverMessage?.messageStatusCodeSM("999")
                    } else {
                        util.resolverMessage?.messageStatusCodeSM("008")
                    }
                } else {
                    if (!data.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCodeSM(data.code ?: "", data.message)
                    } else {
                        util.resolverMessage?.messageStatusCode(response.status)
                    }
                }
            } catch (e: Exception) {
                // Failures are reported; the form is re-enabled below
                util.resolverMessage?.messageStatusCodeSM("008")
            } finally {
                ltoPause()
                binding.fabFieldFormativeObsCreate.isEnabled = true
                binding.txtObservation.isEnabled = true
            }
        }
    }

    /**
     * Shows the loading overlay and starts its animation. Every request starts with this call and
     * ends with ltoPause in its finally.
     */
    private fun ltoPlay() {
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
    }

    /**
     * Stops the animation and uses GONE, which removes the overlay from the layout.
     */
    private fun ltoPause() {
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility = View.GONE
    }

}
