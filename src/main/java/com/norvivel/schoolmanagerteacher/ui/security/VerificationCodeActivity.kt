/*
 * Lets a user set a new password with a verification code, for the phone number this screen was
 * opened with. onCreate stores that phone number in phoneCell, and the change-password button then
 * runs validation, which either marks empty fields and stops or calls changePassword.
 * changePassword sends the request off the main thread, reads the reply body as a
 * MessageValidationResponse and shows a message chosen by its code or by the HTTP status. Only an
 * OK status with code "999" counts as success and leads to the login screen.
 */
package com.norvivel.schoolmanagerteacher.ui.security

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.SecurityVerificationCodeLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.statusCode.ResolverMessage
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.security.ChangePasswordRequest
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerificationCodeActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: SecurityVerificationCodeLayoutBinding
    val servicesWS = ServicesWS(this)
    private val util = Utilities(this)
    /**
     * Filled by intentGetParams; validation sends nothing while it is empty.
     */
    private var phoneCell = ""

    private val resolverMessage = ResolverMessage(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the layout inflated below already uses the light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        binding = SecurityVerificationCodeLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        util.hasNavigationBar(binding.root)

        intentGetParams()

        binding.tbrVerificationCode.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnChangePassword?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnChangePassword -> {
                closeKeyBoard()
                validation()
            }
        }
    }

    fun intentGetParams() {
        try {
            // A missing extra gives null, and toString() turns that into the text "null", so
            // phoneCell is then not empty.
            phoneCell = intent.getStringExtra("SMPHONE").toString()
        } catch (_: Exception) { }
    }

    fun validation() {
        val codeVerification = binding.txtCodeVerification?.text.toString()
        val newPassword = binding.txtPassword?.text.toString()

        // Old errors are cleared first so the isErrorEnabled checks at the end reflect only this
        // attempt.
        binding.txtCodeVerificationLayout.isErrorEnabled = false
        binding.txtPasswordLayout.isErrorEnabled = false

        // The trim check makes a field holding only spaces, such as "   ", count as missing.
        if (codeVerification.isEmpty() || codeVerification.trim().isEmpty()) {
            binding.txtCodeVerificationLayout.isErrorEnabled = true
            binding.txtCodeVerificationLayout.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.txtCodeVerificationLayout.error = getString(R.string.requiredField)
        }
        if (newPassword.isEmpty() || newPassword.trim().isEmpty()) {
            binding.txtPasswordLayout.isErrorEnabled = true
            binding.txtPasswordLayout.setErrorIconDrawable(R.drawable.ic_info_24)
            binding.txtPasswordLayout.error = getString(R.string.requiredField)
        }
        // A missing phone number shows the message for a null status, and the return below stops
        // the request.
        if (phoneCell.isEmpty() && phoneCell.trim().isEmpty()) {
            resolverMessage.messageStatusCode(null)
        }
        // Nothing is sent while a field is missing.
        if (binding.txtCodeVerificationLayout.isErrorEnabled || binding.txtPasswordLayout.isErrorEnabled || phoneCell.isEmpty()) return

        changePassword(codeVerification, newPassword)
    }

    fun changePassword(code: String, password: String) {
        // The button stays disabled until the finally block, so a second tap cannot send a second
        // request while one is running.
        binding.btnChangePassword.isEnabled = false

        val changePasswordRequest = ChangePasswordRequest(code, password, phoneCell)
        lifecycleScope.launch {
            try {
                // The network call runs on the IO dispatcher, and the code after it runs back on
                // the main thread, where the views can be touched.
                val jsonResponse = withContext(Dispatchers.IO) {
                    servicesWS.securityServices().changePassword(changePasswordRequest)
                }
                // The body is parsed before the status is checked, because error replies can also
                // carry a code and message.
                val messageValidationResponse = util.gson.fromJson(jsonResponse.result, MessageValidationResponse::class.java)
                if (jsonResponse.status == HttpStatusCode.OK) {
                    if (messageValidationResponse.code == "999") {
                        resolverMessage.messageStatusCodeSM("999")
                        onBackSuccesss()
                    } else {
                        resolverMessage.messageStatusCodeSM(messageValidationResponse.code, messageValidationResponse.message)
                    }
                } else {
                    // For a non-OK status the server's own code wins, and the message falls back
                    // to the HTTP status only when that code is null or empty.
                    if (!messageValidationResponse.code.isNullOrEmpty()) {
                        resolverMessage.messageStatusCodeSM(messageValidationResponse.code, messageValidationResponse.message)
                    } else {
                        resolverMessage.messageStatusCode(jsonResponse.status)
                    }
                }
            } catch (_: Exception) {

            } finally {
                // Runs after success, failure and exceptions alike; an exception is dropped
                // without any message, but the button still comes back.
                binding.btnChangePassword.isEnabled = true
            }
        }
    }

    fun closeKeyBoard() {
        val view = this.currentFocus
        if (view != null) {
            // The safe cast leaves imm null if the service is not an InputMethodManager, and then
            // nothing is hidden.
            val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    // Opens the login screen after a one second delay
    fun onBackSuccesss() {
        // Only onFinish acts; the 500 ms ticks do nothing.
        val timer = object: CountDownTimer(1000, 500) {
            override fun onTick(millisUntilFinished: Long) { }

            override fun onFinish() {
                // This activity is not finished here, so it stays on the back stack beneath the
                // login screen.
                val routeActivity = Intent(this@VerificationCodeActivity, LoginActivity::class.java)
                startActivity(routeActivity)
            }
        }
        timer.start()
    }
}
