/*
 * Shows a bottom sheet where one observation text is typed and sent to the server in one of three
 * modes, chosen by the constructor flags: a unit observation for a single student, a massive unit
 * observation, or a general observation. onCreateView builds the binding and the service helpers.
 * onViewCreated then fills the label and the text field and wires the save button. On a click, the
 * typed text is copied into every item of the matching request, and a create method posts it on
 * the IO dispatcher. Each create method locks the input and shows a loader while the call runs,
 * then either closes the sheet and asks the listener to refresh or shows a snackbar, and it
 * unlocks the input in every case.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.CaptureObservationGeneralLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.showSnackbar
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.academic.CaptureObservationUnityMassiveRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.CaptureUnityObservationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.ListCaptureObservationGeneralRequest
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor arguments are the only source of the requests and the prefilled text. The flags
 * pick the flow: isMassive takes precedence over isCaptureGeneral, and with neither flag set only
 * the first item of request is sent.
 */
class CaptureObservationBottomSheet(
    val request: CaptureObservationUnityMassiveRequest? = null,
    val newRequest: ListCaptureObservationGeneralRequest? = null,
    val isCaptureGeneral: Boolean = false,
    val isMassive: Boolean = false,
    val nameAlumn: String = "",
    val observationGeneral: String? = null,
    val observationUnity: String? = null
) :
    BottomSheetDialogFragment() {

    private lateinit var binding: CaptureObservationGeneralLayoutBinding
    /**
     * Stays null unless ListerSet is called. An accepted save still closes the sheet, but the ?.
     * call then skips refreshData.
     */
    private var listener: CaptureObservationListener? = null
    /**
     * servicesWS and utils are created in onCreateView from the view's context, so every capture
     * call depends on that method having run first.
     */
    lateinit var servicesWS: ServicesWS
    private lateinit var utils: Utilities

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a restored process), the sheet no longer holds
        // what it was opened with, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity()

        // Keeps only the text before the first " / ". For example, "Name Surname / 3A" becomes
        // "Name Surname", and a value without " / " is kept whole.
        val fullname = nameAlumn.substringBefore(" / ")

        // Only single-student mode makes the label visible. General mode sets the label text but
        // leaves its visibility as the layout defines it.
        if(!isCaptureGeneral && !isMassive) {
            binding.lblNameAlumn.isVisible = true
            binding.lblNameAlumn.text = fullname
        }

        if(isCaptureGeneral && !isMassive) {
            binding.txtCaptureObservation.text = "Observación general"
            binding.lblNameAlumn.text = fullname
        }

        // Both prefills write to the same field, so when both are given, observationUnity replaces
        // observationGeneral.
        if(observationGeneral != null) {
            binding.txtFieldCaptureUnity.setText(observationGeneral)
        }

        if(observationUnity != null) {
            binding.txtFieldCaptureUnity.setText(observationUnity)
        }

        // Exactly one branch runs for each flag combination. With neither flag, one unit
        // observation is sent. With isMassive set, the massive request is sent whatever
        // isCaptureGeneral holds. With isCaptureGeneral alone, the general request is sent.
        binding.btnSaveCaptureObservation.setOnClickListener {

            if(!isMassive && !isCaptureGeneral) {
                captureFieldObservation(request)
            }

            if(isMassive) {
                captureFieldObservation(request)
            }

            if(isCaptureGeneral && !isMassive) {
                captureFieldObservationGeneral(newRequest)
            }
        }
    }

    /**
     * Builds the dialog with the app's R.style.Theme_EditText_Material theme instead of the
     * default bottom sheet theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.Theme_EditText_Material)
    }

    /**
     * Stores the callback that is told to refresh after the server answers OK with code "999".
     */
    fun ListerSet(list: CaptureObservationListener) {
        listener = list
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CaptureObservationGeneralLayoutBinding.inflate(inflater, container, false)
        servicesWS = ServicesWS(binding.root.context)
        utils = Utilities(binding.root.context)
        return binding.root
    }

    /**
     * Writes the same text into every item, then sends either the whole request (massive) or just
     * its first item. In single mode, request and its list must be non-null and hold at least one
     * item. Otherwise the call on the next lines throws on the main thread, outside any try.
     */
    private fun captureFieldObservation(request: CaptureObservationUnityMassiveRequest?) {
        val observation = binding.txtFieldCaptureUnity.text.toString()

        request?.listMassiveCaptureObservationUnity?.forEach {
            it.observation = observation
        }

        if(isMassive) {
            createCaptureObsMassive(request)
            return
        }

        createCaptureObsUnity(request?.listMassiveCaptureObservationUnity!![0])
    }

    /**
     * Copies the text into every item of newRequest. A null request only fails later, at the !!
     * inside createCaptureObsGeneral's try, where it is caught and shown as the generic snackbar.
     */
    private fun captureFieldObservationGeneral(request: ListCaptureObservationGeneralRequest?) {
        val observation = binding.txtFieldCaptureUnity.text.toString()

        request?.listCaptureObservationGeneral?.forEach {
            it.observation = observation
        }

        createCaptureObsGeneral(request)
    }

    /**
     * Disabling the button and the field stops a second tap from starting a parallel post.
     * Launching in lifecycleScope ties the coroutine to the fragment, so it is cancelled if the
     * fragment is destroyed.
     */
    private fun createCaptureObsGeneral(request: ListCaptureObservationGeneralRequest?) {
        ltoPlay()
        binding.btnSaveCaptureObservation.isEnabled = false
        binding.txtFieldCaptureUnity.isEnabled = false

        lifecycleScope.launch {
            try {
                val rs = withContext(Dispatchers.IO) {
                    servicesWS.academicChargeService().CaptureObservationGeneral(
                        request!!
                    )
                }

                val result = utils.gson.fromJson(
                    rs.result, MessageValidationResponse::class.java
                )

                // Outcomes: OK with code "999" closes the sheet and calls refreshData. OK with any
                // other code shows that code. A non-OK status shows the code, or passes null when
                // the code is null or empty.
                if (rs.status == HttpStatusCode.OK) {
                    if (result.code == "999") {
                        dismiss()
                        listener?.refreshData()
                    } else {
                        binding.root.context.showSnackbar(
                            binding.root,
                            result.code
                        )
                    }
                } else {
                    if(result.code.isNullOrEmpty()) {
                        binding.root.context.showSnackbar(binding.root, null)
                    } else {
                        binding.root.context.showSnackbar(binding.root, result.code)
                    }
                }
            } catch (e: Exception) {
                // Rethrowing cancellation lets the coroutine end quietly when the scope is
                // cancelled, instead of reporting it as a failed request on a view that is going
                // away.
                if (e is CancellationException) throw e
                binding.root.context.showSnackbar(binding.root, null)
            } finally {
                // finally runs on success, error and cancellation, so the loader is hidden and the
                // controls are re-enabled even after dismiss.
                ltoPause()
                binding.btnSaveCaptureObservation.isEnabled = true
                binding.txtFieldCaptureUnity.isEnabled = true
            }
        }
    }

    /**
     * Follows the same lock, post, check and unlock sequence as createCaptureObsGeneral, but posts
     * the whole massive request through the captureObservationUnity service.
     */
    private fun createCaptureObsMassive(request: CaptureObservationUnityMassiveRequest?) {
        ltoPlay()
        binding.btnSaveCaptureObservation.isEnabled = false
        binding.txtFieldCaptureUnity.isEnabled = false

        lifecycleScope.launch {
            try {
                val rs = withContext(Dispatchers.IO) {
                    servicesWS.captureObservationUnity().captureObservationUnityMassive(
                        request!!
                    )
                }

                val result = utils.gson.fromJson(
                    rs.result, MessageValidationResponse::class.java
                )

                if (rs.status == HttpStatusCode.OK) {
                    if (result.code == "999") {
                        dismiss()
                        listener?.refreshData()
                    } else {
                        binding.root.context.showSnackbar(
                            binding.root,
                            result.code
                        )
                    }
                } else {
                    if(result.code.isNullOrEmpty()) {
                        binding.root.context.showSnackbar(binding.root, null)
                    } else {
                        binding.root.context.showSnackbar(binding.root, result.code)
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                binding.root.context.showSnackbar(binding.root, null)
            } finally {
                ltoPause()
                binding.btnSaveCaptureObservation.isEnabled = true
                binding.txtFieldCaptureUnity.isEnabled = true
            }
        }
    }

    /**
     * Follows the same sequence again, posting a single item. It is reached only from
     * captureFieldObservation when not in massive mode.
     */
    private fun createCaptureObsUnity(request: CaptureUnityObservationRequest?) {
        ltoPlay()
        binding.btnSaveCaptureObservation.isEnabled = false
        binding.txtFieldCaptureUnity.isEnabled = false

        lifecycleScope.launch {
            try {
                val rs = withContext(Dispatchers.IO) {
                    servicesWS.captureObservationUnity().captureObservationUnity(
                        request!!
                    )
                }

                val result = utils.gson.fromJson(
                    rs.result, MessageValidationResponse::class.java
                )

                if (rs.status == HttpStatusCode.OK) {
                    if (result.code == "999") {
                        dismiss()
                        listener?.refreshData()
                    } else {
                        binding.root.context.showSnackbar(
                            binding.root,
                            result.code
                        )
                    }
                } else {
                    if(result.code.isNullOrEmpty()) {
                        binding.root.context.showSnackbar(binding.root, null)
                    } else {
                        binding.root.context.showSnackbar(binding.root, result.code)
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                binding.root.context.showSnackbar(binding.root, null)
            } finally {
                ltoPause()
                binding.btnSaveCaptureObservation.isEnabled = true
                binding.txtFieldCaptureUnity.isEnabled = true
            }
        }
    }

    /**
     * Starts the loading animation and shows its container. Each create method pairs this call
     * with ltoPause in its finally block.
     */
    private fun ltoPlay() {
        binding.loadInclude.lteLoad.playAnimation()
        binding.loadInclude.load.isVisible = true
    }

    /**
     * Pauses the animation, then hides the container with isGone so it takes no layout space while
     * idle.
     */
    private fun ltoPause() {
        binding.loadInclude.lteLoad.pauseAnimation()
        binding.loadInclude.load.isGone = true
    }
}
