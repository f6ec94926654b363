/*
 * Shows the three service base URLs kept in preferences (SM, services core and BI) and lets the
 * user either type them in or fetch them from the institute lookup service using the stored
 * institution code. On create, the stored values fill the fields. Continue checks and saves the
 * typed values, while Reset requests the institute record and saves the URLs and logo it returns.
 * Both successful paths send message code "999" and open LoginActivity one second later. Back only
 * leaves the screen once all three stored URLs are non-empty.
 */
package com.norvivel.schoolmanagerteacher.ui.developer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvivel.schoolmanagerteacher.databinding.DeveloperSetApiLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.service.ServiceGetClientSM
import com.norvivel.schoolmanagerteacher.infraestructure.utils.statusCode.ResolverMessage
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse
import com.norvivel.schoolmanagerteacher.services.response.InsituteClient.BaseInstituteClientResponse
import com.norvivel.schoolmanagerteacher.ui.security.LoginActivity
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetApiDeveloperActivity : AppCompatActivity() {
    private lateinit var binding:DeveloperSetApiLayoutBinding
    /**
     * The client is built with this activity as its context when the activity object is
     * constructed, before onCreate runs.
     */
    val ktorClient = KtorClient(this)
    private val util=Utilities(this)
    private val resolverMessage = ResolverMessage(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DeveloperSetApiLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitApi()


        binding.btnContinue.setOnClickListener{
            validation()
        }
        binding.btnReset.setOnClickListener{
            // The stored institution code is passed as it is; a null code becomes the text "null"
            // in the URL that GetClientbyCode builds.
            GetClientbyCode(util?.preferences?.getPreference("SMCODEINSTITUTION"))

        }

    }
    /**
     * Any exception while reading preferences or filling the fields is swallowed, so the fields
     * keep their inflated contents.
     */
    private fun setInitApi(){
        try {
            val apiSM= util?.preferences?.getPreference("SMBASEURLSM")
            val apiCnC = util?.preferences?.getPreference("SMBASEURLSERVICESCORE")
            val apiBI = util?.preferences?.getPreference("SMBASEURLBI")

            binding.txtServiceSM.setText(apiSM)
            binding.txtServiceCore.setText(apiCnC)
            binding.txtServiceBI.setText(apiBI)

        }catch (ex:Exception){}
    }

    /**
     * Each field is checked on its own, so every empty field shows its error at once instead of
     * stopping at the first one.
     */
    fun validation(){
        val serviceSM=binding.txtServiceSM.text.toString()
        val serviceCore=binding.txtServiceCore.text.toString()
        val serviceBI=binding.txtServiceBI.text.toString()
        var validation=true
        // The trim check rejects whitespace-only input: "  " passes isNotEmpty but trims to "", so
        // it gets the required-field error.
        if (!(serviceSM?.isNotEmpty() == true && serviceSM.trim()?.isNotEmpty() == true)){
            binding.txtServiceLayout.setErrorEnabled(true)
            binding.txtServiceLayout.setErrorIconDrawable(com.norvivel.schoolmanagerteacher.R.drawable.ic_info_24)
            binding.txtServiceLayout.setError(getString(com.norvivel.schoolmanagerteacher.R.string.requiredField))
            validation=false
        }
        else binding.txtServiceLayout.setErrorEnabled(false)
        if (!(serviceCore?.isNotEmpty() == true && serviceCore.trim()?.isNotEmpty() == true)){
            binding.txtServiceCoreLayout.setErrorEnabled(true)
            binding.txtServiceCoreLayout.setErrorIconDrawable(com.norvivel.schoolmanagerteacher.R.drawable.ic_info_24)
            binding.txtServiceCoreLayout.setError(getString(com.norvivel.schoolmanagerteacher.R.string.requiredField))
            validation=false
        }
        else binding.txtServiceCoreLayout.setErrorEnabled(false)
        if (!(serviceBI?.isNotEmpty() == true && serviceBI.trim()?.isNotEmpty() == true)){
            binding.txtServiceBILayout.setErrorEnabled(true)
            binding.txtServiceBILayout.setErrorIconDrawable(com.norvivel.schoolmanagerteacher.R.drawable.ic_info_24)
            binding.txtServiceBILayout.setError(getString(com.norvivel.schoolmanagerteacher.R.string.requiredField))
            validation=false
        }
        else binding.txtServiceBILayout.setErrorEnabled(false)
        // Saving happens only when all three fields pass, and the untrimmed text is what gets
        // stored.
        if (validation){
            util?.preferences?.addPreference("SMBASEURLSM", serviceSM)
            util?.preferences?.addPreference("SMBASEURLBI", serviceBI)
            util?.preferences?.addPreference("SMBASEURLSERVICESCORE", serviceCore)
            resolverMessage.messageStatusCodeSM("999")
            onBackSuccesss()
        }
    }






    /**
     * Goto Login activity after successful result
     */
    private fun onBackSuccesss() {
        // onTick fires every 500 ms and is ignored; onFinish opens LoginActivity after 1000 ms.
        val countDownTimer = object : CountDownTimer(1000, 500) {
            override fun onTick(p0: Long) {}

            override fun onFinish() {
                goLogin()
            }
        }
        countDownTimer.start()
    }
    /**
     * Launch Next Activity
     */
    fun goLogin() {
        // This activity is not finished, so it stays on the back stack under LoginActivity.
        startActivity(Intent(this, LoginActivity::class.java))
    }
    /**
     * super is not called, so back does nothing unless verifyCodeInstitution finds all three URLs
     * stored.
     */
    override fun onBackPressed() {
        verifyCodeInstitution()
    }


    private fun verifyCodeInstitution(){
        val base=util?.preferences?.getPreference("SMBASEURLSM")
        val urlBi = util?.preferences?.getPreference("SMBASEURLBI")
        val urlCC = util?.preferences?.getPreference("SMBASEURLSERVICESCORE")
        // Only leave once all three service URLs are configured
        if(!base.isNullOrEmpty() && !urlBi.isNullOrEmpty() && !urlCC.isNullOrEmpty()) goLogin()
    }

    /**
     * Hides the soft keyboard for the focused view and does nothing when no view has focus.
     */
    private fun closeKeyBoard() {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun GetClientbyCode(code:String?) {
        // Continue stays disabled while the lookup runs and is re-enabled in finally whatever the
        // outcome.
        binding.btnContinue.isEnabled = false

        val url="${ServiceGetClientSM.WS_INSTITUTE_CODE_GET}${code}"
        lifecycleScope.launch {
            try {
                // Only the request runs on the IO dispatcher; parsing and UI work resume on the
                // main thread through lifecycleScope.
                val response: ClientResponse = withContext(Dispatchers.IO) {
                    ktorClient.get(url)
                }
                // The body is parsed before the status is checked, so codeError is also available
                // for non-OK responses.
                val objectResponse = util!!.gson.fromJson(
                    response.result,
                    BaseInstituteClientResponse::class.java
                )
                // OK with "999" and records saves the first record; OK with "999" and no records
                // shows "008"; OK with another code shows that code; non-OK shows the HTTP status
                // when codeError is empty and shows codeError otherwise.
                if (response.status == HttpStatusCode.OK) {
                    if (objectResponse.codeError.equals("999")) {
                        if (objectResponse.records.size > 0) {
                            val objectClient = objectResponse.records.first()
                            // These URLs are asserted non-null. A null throws into the silent
                            // catch, no message is shown, and any preferences written before the
                            // throw stay saved.
                            util!!.preferences?.addPreference("SMBASEURLSM",objectClient.urlApi!!)
                            util!!.preferences?.addPreference("SMBASEURLBI",objectClient.urlBi!!)
                            util!!.preferences?.addPreference("SMBASEURLSERVICESCORE",objectClient.urlServicesCore!!)

                            var logo = ""
                            // A missing or empty logo URL is saved as "", so URL_LOGO is always
                            // overwritten.
                            if (objectClient.urlLogo != null && objectClient.urlLogo?.length != 0) logo =
                                objectClient.urlLogo!!

                            util!!.preferences?.addPreference("URL_LOGO", logo)

                            resolverMessage.messageStatusCodeSM("999")
                            onBackSuccesss()
                        } else resolverMessage.messageStatusCodeSM("008")
                    } else resolverMessage.messageStatusCodeSM(objectResponse.codeError)
                } else {
                    if (objectResponse.codeError.length == 0) {
                        resolverMessage.messageStatusCode(response.status)
                    } else resolverMessage.messageStatusCodeSM(objectResponse.codeError)
                }
            } catch (_: Exception) {
            } finally {
                // Runs after success, after an error message and after a swallowed exception
                // alike.
                binding.btnContinue.isEnabled = true
            }
        }
    }


}
