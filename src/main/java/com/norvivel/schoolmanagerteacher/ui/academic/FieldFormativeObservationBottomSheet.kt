/*
 * A bottom sheet that sends one typed observation for every checked student of a field formative
 * in a single request. onCreateView inflates the binding and builds ServicesWS and Utilities from
 * its context, and onViewCreated wires the save button to validationSave. validationSave checks
 * the selection and the text, then hands a request to createMassive, which posts it on the IO
 * dispatcher and handles the reply on the main thread. A reply with status OK and code "999"
 * closes the sheet and calls the listener's refreshData; other outcomes show a snackbar.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.FieldFormativeObservationBottomSheetLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.showSnackbar
import com.norvivel.schoolmanagerteacher.models.adapters.assitance.AdapterAsistanceItemGroupModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.academic.SaveFieldFormativeObservationMasiveRequest
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse

import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor arguments hold the student list and the ids sent with each save. They default to
 * empty values, which lets the class be built without arguments.
 */
class FieldFormativeObservationBottomSheet(
    val adapterModel: List<AdapterAsistanceItemGroupModel> = emptyList(),
    val IdFieldFormative: String = "",
    val TeacherTeachesId: String = "",
    val AcademicSettingId: String = "",
    val CaptureNumber: Int = 0
) : BottomSheetDialogFragment() {
    private lateinit var binding: FieldFormativeObservationBottomSheetLayoutBinding
    /**
     * Optional; when it is null, a successful save still closes the sheet but nothing is asked to
     * refresh.
     */
    private var listener: FieldFormativeBottomSheetListener? = null
    private var saveObservation = false
    private lateinit var util: Utilities

    lateinit var servicesWS: ServicesWS


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a restored process), the sheet no longer holds
        // what it was opened with, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireActivity()

        binding.btnSaveObservation.setOnClickListener {
            validationSave()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(
            requireContext(),
            R.style.Theme_EditText_Material
        )
        return dialog
    }

    fun setListener(list: FieldFormativeBottomSheetListener) {
        listener = list
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so onCreateView must run before validationSave, createMassive or
        // the loader helpers touch it.
        binding = FieldFormativeObservationBottomSheetLayoutBinding.inflate(inflater, container, false)
        servicesWS = ServicesWS(binding.root.context)
        util = Utilities(binding.root.context)
        return binding.root

    }

    /**
     * The selection is checked before the text, so with no checked students the select-student
     * message shows even when the text is also empty. Example: with 3 rows of which the 1st and
     * 3rd are checked, IdAccounts holds those 2 ids in list order.
     */
    fun validationSave() {
        val IdAccounts = arrayListOf<String>()
        val Accounts = this.adapterModel.filter { it.check }
        val txtObservation = binding.txtObservation.text.toString()

        for (acc in Accounts)
            IdAccounts.add(acc.id)

        if(Accounts.size > 0){
            // The text is not trimmed, so an observation made only of spaces passes this check.
            if(!txtObservation.isEmpty()){
                val objModel = SaveFieldFormativeObservationMasiveRequest(
                    txtObservation,
                    IdFieldFormative,
                    CaptureNumber,
                    TeacherTeachesId,
                    AcademicSettingId,
                    IdAccounts
                )

                createMassive(objModel)
            }else{
                binding.root.context.showSnackbar(binding.root, null, getString(R.string.captureObservation), R.color.bgDanger)
            }
        }else{
            binding.root.context.showSnackbar(binding.root, null, getString(R.string.selectAlumn), R.color.bgDanger)
        }
    }

    /**
     * The button and text field stay disabled while the request runs, so a second tap cannot send
     * the same observation twice. The finally block hides the loader and re-enables both on every
     * outcome, including errors.
     */
    private fun createMassive(request: SaveFieldFormativeObservationMasiveRequest){
        ltoPlay()
        binding.btnSaveObservation.isEnabled = false
        binding.txtObservation.isEnabled = false

        lifecycleScope.launch {
            try{
                val response = withContext(Dispatchers.IO){
                    servicesWS.fieldFormativeObservationService().createMassive(request)
                }

                // The body is parsed before the status is checked, so a code from the server can
                // be shown for non-OK replies as well.
                val message = util.gson.fromJson(response.result, MessageValidationResponse::class.java)

                if(response.status == HttpStatusCode.OK){
                    // Success needs both status OK and code "999"; the sheet is dismissed before
                    // refreshData is called.
                    if(message.code == "999"){
                        dismiss()

                        if(listener != null)
                            listener?.refreshData()
                    }else{
                        binding.root.context.showSnackbar(binding.root, message.code)
                    }
                }else{
                    // For a non-OK reply, the server's code is passed when present; otherwise null
                    // is passed, as in the catch block.
                    if(!message.code.isNullOrEmpty())
                        binding.root.context.showSnackbar(binding.root, message.code)
                    else
                        binding.root.context.showSnackbar(binding.root, null)
                }

            }catch (e: Exception){
                // Failures show a generic message; the controls are re-enabled below
                if (e is CancellationException) throw e
                binding.root.context.showSnackbar(binding.root, null)
            }finally {
                ltoPause()
                binding.btnSaveObservation.isEnabled = true
                binding.txtObservation.isEnabled = true
            }
        }
    }


    /**
     * Starts the animation and shows the loading overlay; ltoPause stops it and removes the
     * overlay from the layout with GONE.
     */
    private fun ltoPlay(){
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
    }

    private fun ltoPause(){
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility = View.GONE
    }


}
