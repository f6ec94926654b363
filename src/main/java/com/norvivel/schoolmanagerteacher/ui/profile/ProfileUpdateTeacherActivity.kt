/*
 * Lets a signed-in teacher view and edit their speciality and professional license. On every
 * resume it wires the handlers, reads the teacher flag and id from preferences, and fetches the
 * teacher record (with its Address relation) off the main thread, copying the last returned record
 * into teacherResponse and the two text fields. Saving validates both fields, then sends an update
 * that carries the loaded active flag, with the save button disabled and the loading overlay shown
 * until the call ends. Server codes and HTTP statuses are passed to the resolver message helper.
 */
package com.norvivel.schoolmanagerteacher.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.ProfileUpdateTeacherLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindTeacherRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.UpdateTeacherRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileUpdateTeacherActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Inflated in onCreate, which must run before onResume touches any view through it.
     */
    private lateinit var binding: ProfileUpdateTeacherLayoutBinding
    lateinit var servicesWS: ServicesWS
    private lateinit var util: Utilities

    /**
     * Starts as a default object and is replaced by the record findTeacher loads; updateValidation
     * reads its active flag, so a save made before loading finishes sends the default value.
     */
    private var teacherResponse = TeacherResponse()
    /**
     * Filled from SMUSERID in init; while empty, no lookup is made.
     */
    private var uuidTeacher = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileUpdateTeacherLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        servicesWS = ServicesWS(binding.root.context)
        util = Utilities(binding.root.context)
        util.hasNavigationBar(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Both run on every resume, so the teacher is fetched again each time the screen returns,
        // and setData overwrites any unsaved edits in the fields.
        componentsEvent()
        init()
    }

    override fun onRestart() {
        super.onRestart()
    }

    //method
    private fun init() {
        try {
            // Only a stored SMISTEACHER value of true loads the id; otherwise a back press is
            // requested.
            if (util.preferences?.getBooleanPreference("SMISTEACHER") == true) {
                uuidTeacher = util.preferences?.getPreference("SMUSERID").toString()
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
            // Runs in both branches; if uuidTeacher is still empty, loadValidation shows a status
            // message instead of fetching.
            loadValidation()
        } catch (en: Exception) {

        }
    }

    private fun componentsEvent() {
        // Giving the backdrop a click listener makes it clickable, so taps on the loading overlay
        // go to the empty onClick rather than the views beneath it.
        binding.includeLoad.backdrop.setOnClickListener(this)

        binding.tbrProfileUpdate.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.fabSave.setOnClickListener {
            // The keyboard is hidden first, so tapping save dismisses it even when validation
            // fails.
            closeKeyBoard()
            updateValidation()
        }
    }

    private fun closeKeyBoard() {
        // With no focused view there is no window token to pass, so nothing is hidden.
        val view = currentFocus
        view?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    //region Get Data
    private fun loadValidation() {
        // The first check alone decides the result, so a whitespace-only id such as "  " still
        // triggers a lookup.
        if (uuidTeacher.isNotEmpty() || uuidTeacher.trim().isNotEmpty()) {
            val teacherRequest = FindTeacherRequest(uuidTeacher)
            findTeacher(teacherRequest)
        } else {
            util.resolverMessage?.messageStatusCode()
        }
    }
    //endregion

    //region Update Data
    private fun updateValidation() {
        // The access id only gates the update below; it is not put into the request.
        val userId = util.preferences?.getPreference("SMUSERACCESSID")
        val speciality = binding.txtSpecialityProfile.text.toString()
        val professionalLicense = binding.txtProfessionalLicenseProfile.text.toString()
        var validField = true

        // Errors are cleared first so a field fixed since the last attempt loses its message.
        binding.txtlayoutSpecialityProfile.isErrorEnabled = false
        binding.txtlayoutProfessionalLicenseProfile.isErrorEnabled = false

        // Empty and whitespace-only text both fail: "   " trims to "" and marks the field.
        if (speciality.isNotEmpty() && speciality.trim().isNotEmpty()) {
        } else {
            binding.txtlayoutSpecialityProfile.isErrorEnabled = true
            binding.txtlayoutSpecialityProfile.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.txtlayoutSpecialityProfile.error = getString(R.string.requiredField)
            validField = false
        }

        if (professionalLicense.isEmpty() || professionalLicense.trim().isEmpty()) {
            binding.txtlayoutProfessionalLicenseProfile.isErrorEnabled = true
            binding.txtlayoutProfessionalLicenseProfile.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.txtlayoutProfessionalLicenseProfile.error =
                getString(R.string.requiredField)
            validField = false
        }

        // Both fields are checked before this point, so both errors appear together.
        if (validField) {
            // Without a stored access id the update is skipped and no message is shown.
            if (!userId.isNullOrEmpty()) {
                val teacherRequest = UpdateTeacherRequest(uuidTeacher, speciality, professionalLicense)
                // Copies the loaded active flag so the update sends it back with the edited
                // fields.
                teacherRequest.active = teacherResponse.active

                updateTeacher(teacherRequest)
            }
        }
    }
    //endregion

    //region Services
    private fun findTeacher(teacherRequest: FindTeacherRequest) {
        //Nested entities to include in the result
        val listNestedEntities: MutableList<String> = mutableListOf("Address")

        // Asks the service to include the Address relation with the teacher.
        teacherRequest.pagination = PaginationRequest(includesRelations = listNestedEntities)

        lifecycleScope.launch {
            try {
                val teacherService = withContext(Dispatchers.IO) {
                    servicesWS.teacherService().find(teacherRequest)
                }
                // The body is parsed before the status is checked; a parse failure goes to the
                // catch block.
                val resultService = util.gson.fromJson(
                    teacherService.result,
                    BaseResponse::class.java
                )

                if (teacherService.status == HttpStatusCode.OK) {
                    val teacherEntity = arrayListOf<TeacherResponse>()

                    // "999" marks success here; any other code is shown and the fields are left
                    // unchanged.
                    if (resultService.code != "999") {
                        util.resolverMessage?.messageStatusCodeSM(
                            resultService.code, resultService.message
                        )
                        return@launch
                    }

                    val jsonRecords = util.gson.toJson(resultService.records)

                    // Each record overwrites teacherResponse, so with several records the last
                    // wins, and with none the previous value stays and setData still runs.
                    util.gson.fromJson(jsonRecords, Array<TeacherResponse>::class.java).forEach {
                        teacherResponse = it
                    }

                    setData()
                } else {
                    // The HTTP status message is shown only when the body carries no code.
                    if (resultService.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCode(teacherService.status)
                        return@launch
                    }
                }
            } catch (en: Exception) {
                util.resolverMessage?.messageStatusCodeSM(message = en.message.toString())
            } finally {
                ltoPause()
            }
        }
    }

    private fun updateTeacher(teacherRequest: UpdateTeacherRequest) {
        // Disabled to block a second submit while this one is in flight; the finally block always
        // re-enables it.
        binding.fabSave.isEnabled = false
        ltoPlay()

        lifecycleScope.launch {
            try {
                val teacherService = withContext(Dispatchers.IO) {
                    servicesWS.teacherService().update(teacherRequest)
                }
                val resultService = util.gson.fromJson(
                    teacherService.result, MessageValidationResponse::class.java
                )

                if (teacherService.status == HttpStatusCode.OK) {
                    // Both branches pass the code on; "999" is the success code.
                    if (resultService.code == "999") {
                        util.resolverMessage?.messageStatusCodeSM("999")
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(resultService.code)
                    }
                } else {
                    // On a non-OK status the server's code is preferred over the HTTP status.
                    if (!resultService.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCodeSM(resultService.code)
                    } else {
                        util.resolverMessage?.messageStatusCode(teacherService.status)
                    }
                }
            } catch (en: Exception) {
            } finally {
                binding.fabSave.isEnabled = true
                ltoPause()
            }
        }
    }
    //endregion

    private fun setData() {
        binding.txtSpecialityProfile.setText(teacherResponse.speciality)
        binding.txtProfessionalLicenseProfile.setText(teacherResponse.professionalLicense)
    }

    //region LOAD
    private fun ltoPlay() {
        // Shows the overlay and starts its animation; ltoPause reverses both.
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
    }

    private fun ltoPause() {
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility = View.GONE
    }
    //endregion

    override fun onClick(view: View) {
    }
}
