/*
 * Every value here lives in preferences read through Utilities. setInitApi copies the three stored
 * URLs into the fields. validation checks them with required() and writes them back.
 * getClientByCode fetches the institution record through KtorClient, stores its URLs and logo,
 * then refreshes the fields with setInitApi. While a lookup runs, both action buttons are off and
 * the loading view is shown; the finally block restores them only if the view still exists.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.DeveloperSetApiSheetBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.service.ServiceGetClientSM
import com.norvivel.schoolmanagerteacher.infraestructure.utils.statusCode.ResolverMessage
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse
import com.norvivel.schoolmanagerteacher.services.response.InsituteClient.BaseInstituteClientResponse

import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Developer sheet, opened from Login and from the drawer when Const.IS_MODE_DEVELOPER is on. It
 * saves the three typed service base URLs, or reloads them from the institution lookup by the
 * stored institution code. The persistent switch keeps them when the splash refreshes the
 * institution's URLs on the next start.
 */
class SetApiDeveloperBottomSheet : BottomSheetDialogFragment() {

    private var _binding: DeveloperSetApiSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var util: Utilities
    private lateinit var ktorClient: KtorClient
    private lateinit var resolverMessage: ResolverMessage

    companion object {
        /**
         * Tag the host can use when showing the sheet.
         */
        const val TAG = "ModalBottomSheet"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DeveloperSetApiSheetBinding.inflate(inflater, container, false)
        util = Utilities(binding.root.context)
        ktorClient = KtorClient(binding.root.context)
        resolverMessage = ResolverMessage(requireActivity())
        init()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun init() {
        setInitApi()
        // The loading view stays hidden until a lookup starts.
        binding.includeEmpty.root.visibility = View.GONE

        // The splash keeps the stored API, core and Eyra URLs while persistentUrl is set.
        binding.switchPersistent.isChecked = util.preferences?.getBooleanPreference("persistentUrl") == true
        // Saved at each toggle, apart from Continue, so closing the sheet or pressing Clean does
        // not undo it.
        binding.switchPersistent.setOnCheckedChangeListener { _, isChecked ->
            util.preferences?.addBooleanPreference("persistentUrl", isChecked)
        }

        // Only clears the fields; the stored URLs stay as they are until Continue saves.
        binding.btnClean.setOnClickListener {
            binding.txtServiceSM.setText("")
            binding.txtServiceCore.setText("")
            binding.txtServiceBI.setText("")
        }
        binding.btnContinue.setOnClickListener {
            validation()
        }
        binding.btnReset.setOnClickListener {
            // Uses the stored code, not anything typed in the sheet.
            getClientByCode(util.preferences?.getPreference("SMCODEINSTITUTION"))
        }
    }

    /**
     * Shows the stored URLs; a missing preference leaves its field empty.
     */
    private fun setInitApi() {
        binding.txtServiceSM.setText(util.preferences?.getPreference("SMBASEURLSM"))
        binding.txtServiceCore.setText(util.preferences?.getPreference("SMBASEURLSERVICESCORE"))
        binding.txtServiceBI.setText(util.preferences?.getPreference("SMBASEURLBI"))
    }

    /**
     * Every empty field shows its error at once; the URLs are saved only when all three are given.
     */
    private fun validation() {
        val serviceSM = binding.txtServiceSM.text.toString()
        val serviceCore = binding.txtServiceCore.text.toString()
        val serviceBI = binding.txtServiceBI.text.toString()
        // Each check runs in its own statement, so all three layouts get their error state; a
        // single && chain would stop at the first empty field and leave the rest unmarked.
        val validSM = required(binding.txtServiceLayout, serviceSM)
        val validCore = required(binding.txtServiceCoreLayout, serviceCore)
        val validBI = required(binding.txtServiceBILayout, serviceBI)
        if (validSM && validCore && validBI) {
            // The text is saved as typed; trimming only applies to the check, so " a " passes and
            // is stored with its spaces.
            util.preferences?.addPreference("SMBASEURLSM", serviceSM)
            util.preferences?.addPreference("SMBASEURLSERVICESCORE", serviceCore)
            util.preferences?.addPreference("SMBASEURLBI", serviceBI)
            // "999" is the code passed to report success.
            resolverMessage.messageStatusCodeSM("999")
            dismiss()
        }
    }

    private fun required(layout: TextInputLayout, value: String): Boolean {
        // Whitespace-only text counts as empty, e.g. "   " fails.
        val valid = value.trim().isNotEmpty()
        // Turning errors off on a valid field removes the error left by an earlier try.
        layout.isErrorEnabled = !valid
        if (!valid) {
            layout.setErrorIconDrawable(R.drawable.ic_info_24)
            layout.error = getString(R.string.requiredField)
        }
        return valid
    }

    /**
     * Reloads the URLs and the logo from the institution lookup; only the first record is used.
     */
    private fun getClientByCode(code: String?) {
        binding.btnContinue.isEnabled = false
        binding.btnReset.isEnabled = false
        binding.includeEmpty.root.visibility = View.VISIBLE

        // The code is placed straight into the text, so a missing code becomes the text "null".
        val url = "${ServiceGetClientSM.WS_INSTITUTE_CODE_GET}${code}"
        // Tied to the view's lifecycle, so the call is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response: ClientResponse = withContext(Dispatchers.IO) {
                    ktorClient.GetCustomer(url)
                }
                // Parsed before the status is checked, so an error body can still supply its own
                // codeError.
                val objectResponse = util.gson.fromJson(response.result, BaseInstituteClientResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    // Three outcomes on HTTP 200: "999" with records stores them, "999" with no
                    // records shows "008", and any other code is shown as is.
                    if (objectResponse.codeError == "999") {
                        if (objectResponse.records.isNotEmpty()) {
                            val objectClient = objectResponse.records.first()
                            // A missing URL is stored as "", so the old value is overwritten
                            // rather than kept.
                            util.preferences?.addPreference("SMBASEURLSM", objectClient.urlApi ?: "")
                            util.preferences?.addPreference("SMBASEURLSERVICESCORE", objectClient.urlServicesCore ?: "")
                            util.preferences?.addPreference("SMBASEURLBI", objectClient.urlBi ?: "")
                            // The logo is updated here only; Continue never touches it.
                            util.preferences?.addPreference("URL_LOGO", objectClient.urlLogo ?: "")
                            // Refreshes the fields from the values just stored.
                            setInitApi()
                            resolverMessage.messageStatusCodeSM("999")
                        } else resolverMessage.messageStatusCodeSM("008")
                    } else resolverMessage.messageStatusCodeSM(objectResponse.codeError)
                } else {
                    // A failed response without its own code falls back to the message for the
                    // HTTP status.
                    if (objectResponse?.codeError.isNullOrEmpty()) {
                        resolverMessage.messageStatusCode(response.status)
                    } else resolverMessage.messageStatusCodeSM(objectResponse.codeError)
                }
            } catch (_: Exception) {
                // Any exception in the call or in reading the result ends here with the message
                // for a null status.
                resolverMessage.messageStatusCode(null)
            } finally {
                // The view may be gone by now, so the buttons and loading view are restored only
                // while the binding exists.
                _binding?.let {
                    it.btnContinue.isEnabled = true
                    it.btnReset.isEnabled = true
                    it.includeEmpty.root.visibility = View.GONE
                }
            }
        }
    }
}
