/*
 * Screen that takes the text of the recovery email field and either requests a password recovery
 * code or goes straight to code entry. onCreate forces light mode, inflates the layout, chooses a
 * remote or bundled logo from stored preferences, and wires the buttons, the toolbar and back
 * navigation to LoginActivity. The send button checks the field, then recovery posts the request
 * off the main thread and opens VerificationCodeActivity only when the HTTP status is OK and the
 * parsed code is "999". Every other outcome is handed to ResolverMessage. The have-code button
 * runs the same check and opens VerificationCodeActivity directly, passing the text under the
 * "SMPHONE" key.
 */
package com.norvivel.schoolmanagerteacher.ui.security

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import coil.load
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.SecurityRecoveryPasswordLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.infraestructure.utils.statusCode.ResolverMessage
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.security.GetCodeRecoveryPasswordRequest
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecoveryPasswordActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: SecurityRecoveryPasswordLayoutBinding
    /**
     * These three helpers are built with the activity as argument when the object is constructed,
     * so they already exist when onCreate runs.
     */
    private val servicesWS = ServicesWS(this)
    private var util = Utilities(this)
    private var resolverMessage = ResolverMessage(this)

    private var IsPremium: Boolean = false

    private var UrlLogo: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the activity is created in light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        binding = SecurityRecoveryPasswordLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        util.hasNavigationBar(binding.root)

        // Comparing with true turns a null preferences object or a null result into false.
        IsPremium = util.preferences?.getBooleanPreference("ISPREMIUM") == true
        UrlLogo = util.preferences?.getPreference("URL_LOGO").toString()

        // The remote logo needs both the premium flag and a non-empty stored URL. Otherwise the
        // bundled drawable is used.
        if(IsPremium && UrlLogo.isNotEmpty()){
            binding.logo.load(UrlLogo.getDropboxURL()) {
                crossfade(true)
                // This second call sets the fade to 300 ms.
                crossfade(300)
            }
        }else {
            binding.logo.load(R.drawable.logosm)
        }

        // Starts LoginActivity without finishing this screen.
        binding.tbrRecoveryPassword.setNavigationOnClickListener{
            startActivity(Intent(this@RecoveryPasswordActivity, LoginActivity::class.java))
        }

        binding.btnSendRecoveryPassword.setOnClickListener(this)
        binding.btnHaveCode.setOnClickListener(this)

        // Back presses no longer leave this activity through the default handling; they open
        // LoginActivity through goLogin.
        onBackPressedDispatcher.addCallback {
            goLogin()
        }

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btnSendRecoveryPassword -> {
                closeKeyBoard()
                validation()
            }
            R.id.btnHaveCode -> {
                closeKeyBoard()
                validationHaveCode()
            }
        }
    }

    private fun validation(){
        val email = binding.txtRecoveryEmail.text.toString()
        // Clears any error from an earlier attempt before checking again.
        binding.txtLayoutRecoveryEmail.isErrorEnabled  = false

        // Text of only spaces, such as "  ", counts as empty. Text that passes is sent untrimmed.
        if (email.isEmpty() || email.trim().isEmpty()) {
            binding.txtLayoutRecoveryEmail.isErrorEnabled = true
            binding.txtLayoutRecoveryEmail.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.txtLayoutRecoveryEmail.error = getString(R.string.requiredField)
            return
        }

        recovery(email)
    }

    private fun validationHaveCode(){
        val email = binding.txtRecoveryEmail.text.toString()
        binding.txtLayoutRecoveryEmail.isErrorEnabled  = false

        // This is the reverse of the check in validation, so both buttons accept the same input.
        if (email.isNotEmpty() && email.trim().isNotEmpty()) {
            val intent = Intent(this@RecoveryPasswordActivity, VerificationCodeActivity::class.java)
            intent.putExtra("SMPHONE",email)
            startActivity(intent)
        }else{
            binding.txtLayoutRecoveryEmail.isErrorEnabled = true
            binding.txtLayoutRecoveryEmail.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.txtLayoutRecoveryEmail.error = getString(R.string.requiredField)
        }
    }

    private fun recovery(phone: String){
        // Disabled so a second tap cannot start a parallel request. The finally block re-enables
        // it on every outcome, including exceptions.
        binding.btnSendRecoveryPassword.isEnabled = false
        val request = GetCodeRecoveryPasswordRequest(phone, "MOBILE", "TEACHER-EMPLOYEE")
        lifecycleScope.launch {
            try {
                // The call runs on the IO dispatcher. The code that follows resumes in
                // lifecycleScope, so it can update views and start activities.
                val postRecovery =  withContext(Dispatchers.IO){
                    servicesWS.securityServices().recoveryPassword(request)
                }

                if (postRecovery.status == HttpStatusCode.OK){
                    val response : MessageValidationResponse = util.gson.fromJson(postRecovery.result, MessageValidationResponse::class.java)

                    // Only this response code moves on to code verification. Any other code is
                    // shown through messageStatusCodeSM.
                    if (response.code == "999"){
                        val intent = Intent(this@RecoveryPasswordActivity, VerificationCodeActivity::class.java)
                        intent.putExtra("SMPHONE", phone)
                        startActivity(intent)
                    }else{
                        resolverMessage.messageStatusCodeSM(response.code)
                    }
                }else{
                    // For a status other than OK the body is never parsed.
                    resolverMessage.messageStatusCode(postRecovery.status)
                }

            } catch (e: Exception) {
                // errors are reported to the user; the button is re-enabled below
                resolverMessage.messageStatusCode(HttpStatusCode.ServiceUnavailable)
            } finally {
                binding.btnSendRecoveryPassword.isEnabled = true
            }
        }
    }

    /**
     * Hiding the keyboard needs the window token of the focused view, so nothing happens when no
     * view has focus.
     */
    private fun closeKeyBoard(){
        val view = this.currentFocus
        if (view != null) {
            val imm: InputMethodManager? = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Starts LoginActivity without finishing this activity.
     */
    private fun goLogin(){
        startActivity(Intent(this@RecoveryPasswordActivity, LoginActivity::class.java))
    }

}
