/*
 * Lets a teacher type or scan an institution code, shows the matching institution's name and logo,
 * and on confirmation fetches that institution's settings, saves them to preferences and opens
 * LoginActivity. onCreate starts getCodes in the background, which fills institutionCodes. While
 * that list is non-empty, the text watcher matches the typed code against it to decide the button
 * state and the logo. While it is empty, any non-empty text enables the button. Continue runs
 * validation and then GetClientbyCode, which calls the same service with the code appended. The QR
 * scanner writes decoded text into the same field, so scanned codes go through the same watcher.
 */
package com.norvivel.schoolmanagerteacher.ui.security

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.load
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.ViewSizeResolver
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.gson.reflect.TypeToken
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.SecurityCodeInstitutionLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.service.ServiceGetClientSM
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.infraestructure.utils.statusCode.ResolverMessage
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse
import com.norvivel.schoolmanagerteacher.services.response.InsituteClient.BaseInstituteClientResponse
import com.norvivel.schoolmanagerteacher.services.response.InsituteClient.InstituteClientResponse
import com.norvivel.schoolmanagerteacher.services.response.InsituteClient.InstituteCodeResponse
import io.ktor.http.HttpStatusCode
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CodeInstitutionActivity : AppCompatActivity() {

    private lateinit var binding: SecurityCodeInstitutionLayoutBinding
    private lateinit var codeScanner: CodeScanner

    private val util                = Utilities(this)
    private val resolverMessage     = ResolverMessage(this)
    private val servicesWS          = ServicesWS(this)
    /**
     * These start from the saved preferences in onCreate, are overwritten by GetClientbyCode, and
     * are then written back to preferences.
     */
    private var IsPremium           = false
    private var UrlLogo             = ""

    /**
     * Stays empty until getCodes succeeds; while empty, the watcher falls back to enabling the
     * button for any non-empty text.
     */
    private var institutionCodes: List<InstituteCodeResponse> = emptyList()
    /**
     * Holds either a drawable id or a URL string, hence Any; the watcher compares against it so
     * the same logo is not reloaded on every keystroke.
     */
    private var currentLogoUrl: Any = R.drawable.logosm

    override fun onCreate(savedInstanceState: Bundle?) {
        // Light mode is forced before super.onCreate so it applies when this activity is first
        // created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        binding                         = SecurityCodeInstitutionLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        util.hasNavigationBar(binding.root)

        // getCodes is asynchronous, so the watcher below can run before the list arrives and will
        // then use the empty-list branch.
        getCodes()

        IsPremium                       = util.preferences?.getBooleanPreference("ISPREMIUM") == true
        UrlLogo                         = util.preferences?.getPreference("URL_LOGO") .toString()

        // Replaces the default back action: back opens LoginActivity when stored base URLs exist,
        // and otherwise does nothing.
        onBackPressedDispatcher.addCallback {
            verifyCodeInstitution()
        }

        if(IsPremium && UrlLogo.isNotEmpty()){
            binding.logo.load(getDropboxURL(UrlLogo)) {
                crossfade(true)
            }
        }else{
            binding.logo.load(R.drawable.logosm)
        }

        binding.btnContinue.setOnClickListener {
            closeKeyBoard()
            validation()
        }
        scanner()

        // The button starts disabled and is enabled only by the text watcher.
        binding.btnContinue.isEnabled= false
        binding.txtCodeInstitution.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!institutionCodes.isNullOrEmpty()) {
                    if(s!=null && s.isNotEmpty()) {
                        // Exact, case-sensitive match of the whole text, e.g. "abc" does not match
                        // "ABC"; a partial code gives no match.
                        val filtrados = institutionCodes.filter { it.loginCode.contentEquals(s,false) }
                        val logoUrl = when {
                            // A unique match is required, so two records with the same code also
                            // disable the button.
                            filtrados.size == 1 -> {
                                val item = filtrados[0]
                                // The button is usable only when the status is exactly "ACTIVO";
                                // any other status shows the name but blocks continuing.
                                binding.btnContinue.isActivated = (item.status == "ACTIVO")
                                binding.btnContinue.isEnabled = (item.status == "ACTIVO")
                                if(item.isPremium && item.urlLogo.isNotEmpty()){
                                    getDropboxURL(item.urlLogo)
                                }else{
                                    R.drawable.logosm
                                }
                            }
                            else -> {
                                binding.btnContinue.isActivated = false
                                binding.btnContinue.isEnabled = false
                                R.drawable.logosm
                            }
                        }
                        // The keyboard is hidden once a single institution matches, since the code
                        // is complete.
                        if (filtrados.size == 1) {
                            binding.lblNameAvatar.text = filtrados[0].name
                            closeKeyBoard()
                        } else {
                            binding.lblNameAvatar.text =  getString(R.string.enterInsituciónCode)
                        }
                        // The memory cache is disabled for this load; crossfade(300) sets a 300 ms
                        // fade.
                        if (logoUrl != currentLogoUrl) {
                            currentLogoUrl = logoUrl
                            binding.logo.load(logoUrl) {
                                memoryCachePolicy(CachePolicy.DISABLED)
                                crossfade(true)
                                crossfade(300)
                            }
                        }
                    }
                } else {
                    // Without a code list there is nothing to check against, so any non-empty text
                    // is accepted and the server decides.
                    if (s != null && s.isNotEmpty()) {
                        binding.btnContinue.isActivated = true
                        binding.btnContinue.isEnabled = true
                    }else{
                        binding.btnContinue.isActivated = false
                        binding.btnContinue.isEnabled = false
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Closing the scan toolbar hides the scanner and stops the camera preview.
        binding.tbrScanCode.setNavigationOnClickListener {
            binding.grpScan.visibility = View.GONE
            codeScanner.stopPreview()
        }

        // The QR icon shows the scanner and starts the camera.
        binding.imgQr.setOnClickListener{
            binding.grpScan.visibility = View.VISIBLE
            codeScanner.startPreview()
        }
    }

    override fun onResume() {
        super.onResume()
        // The scanner left open at the pause gets its camera back.
        if (binding.grpScan.visibility == View.VISIBLE) codeScanner.startPreview()
    }

    override fun onPause() {
        // The camera is released while the screen is not in front.
        codeScanner.releaseResources()
        super.onPause()
    }

    /**
     * Rejects empty or whitespace-only input, e.g. "  " trims to empty and shows the
     * required-field error; other text is sent untrimmed.
     */
    private fun validation() {
        with(binding){
            val txt = txtCodeInstitution.text.toString()

            if (txt.isEmpty() || txt.trim().isEmpty()) {
                txtCodeInstitutionlayout.isErrorEnabled = true
                txtCodeInstitutionlayout.setErrorIconDrawable(R.drawable.ic_info_24)
                txtCodeInstitutionlayout.error = getString(R.string.requiredField)
            } else {
                txtCodeInstitutionlayout.isErrorEnabled = false
                GetClientbyCode(txt)
            }
        }
    }

    /**
     * Any failure, including a non-OK status, leaves institutionCodes empty and is not reported to
     * the user.
     */
    private fun getCodes(){
        lifecycleScope.launch {
            val urlService = ServiceGetClientSM.WS_INSTITUTE_CODE_GET

            try {
                val result: ClientResponse = withContext(Dispatchers.IO) {
                    servicesWS.client().GetCustomer(urlService)
                }

                if (result.status == HttpStatusCode.Companion.OK) {
                    val response = util.gson.fromJson(result.result, BaseInstituteClientResponse::class.java)
                    // records is serialized back to JSON and parsed again, so the records come
                    // back as InstituteCodeResponse objects.
                    val codes: List<InstituteCodeResponse> = util.gson.fromJson(util.gson.toJson(response.records), object : TypeToken<List<InstituteCodeResponse>?>() {}.type)

                    // The plan match ignores case, so "premium" also counts; an empty planSite
                    // leaves isPremium as it was.
                    for (code in codes){
                        if(code.planSite.isNotEmpty()) {
                            val plan = code.planSite.uppercase(Locale.ROOT)
                            code.isPremium = (plan == "PREMIUM")
                        }
                    }

                    // Requests each logo ahead of time at the logo view's size; the results are
                    // not used here.
                    for (codeItem in (codes.filter{
                        it.urlLogo.isNotEmpty()
                    })){
                        val request = ImageRequest.Builder(this@CodeInstitutionActivity)
                            .data(getDropboxURL(codeItem.urlLogo))
                            .size(ViewSizeResolver(binding.logo))
                            .build()

                        Coil.imageLoader(this@CodeInstitutionActivity).enqueue(request)
                    }

                    // Assigned only after the premium flags are set, so the watcher never sees
                    // half-prepared items.
                    institutionCodes = codes.toList()
                }
            } catch (ex: Exception) {
                // Si falla, se continúa sin la lista de códigos
            }
        }
    }

    /**
     * The button is disabled during the request and re-enabled in finally, whatever the outcome.
     */
    private fun GetClientbyCode(InstitutionCode: String){
        binding.btnContinue.isEnabled= false

        val urlService = "${ServiceGetClientSM.WS_INSTITUTE_CODE_GET}${InstitutionCode}"
        lifecycleScope.launch {
            try {
                val result: ClientResponse = withContext(Dispatchers.IO) {
                    servicesWS.client().GetCustomer(urlService)
                }
                // The body is parsed before the status is checked, so codeError is also available
                // for non-OK replies.
                val response = util.gson.fromJson(result.result, BaseInstituteClientResponse::class.java)

                when {
                    (result.status == HttpStatusCode.OK) -> {
                        when {
                            ((response.codeError == "999") || (response.codeError == "SUCCESS")) -> {
                                if (response.records.size > 0) {
                                    val cliente = response.records[0] as InstituteClientResponse
                                    UrlLogo = if(cliente.urlLogo != null && !cliente.urlLogo.isNullOrEmpty()){
                                        cliente.urlLogo!!
                                    } else {
                                        ""
                                    }
                                    if(cliente.planSite.isNotEmpty()) {
                                        val plan = cliente.planSite.uppercase(Locale.ROOT)
                                        IsPremium = (plan == "PREMIUM")
                                    }

                                    // clear() removes every stored preference before the new
                                    // institution's values are written. If a URL is null, `!!`
                                    // throws and the exception is handled by the catch below.
                                    util.preferences?.apply {
                                        clear()
                                        addPreference("SMCODEINSTITUTION", InstitutionCode)
                                        addPreference("SMVERSIONAPP", cliente.verAppTeacher)
                                        addPreference("SMBASEURLSM", cliente.urlApi!!)
                                        addPreference("SMBASEURLSERVICESCORE", cliente.urlServicesCore!!)
                                        addPreference("SMBASEURLCOMMUNICATION", cliente.urlCommunication!!)
                                        addPreference("SMBASEURLEYRA", cliente.urlEyra!!)
                                        addPreference("SMINSTITUTIONNAME", cliente.name)
                                        addPreference("URL_LOGO", UrlLogo)
                                        addBooleanPreference("ISPREMIUM",IsPremium)
                                    }
                                    // The success message is shown before LoginActivity starts.
                                    resolverMessage.messageStatusCodeSM("999")
                                    goLogin()
                                } else {
                                    resolverMessage.messageStatusCodeSM("008")
                                }
                            }
                            else -> resolverMessage.messageStatusCodeSM(response.codeError)
                        }

                    }
                    else -> {
                        when {
                            // When a failed reply has no codeError, the message comes from the
                            // HTTP status instead.
                            response.codeError.isEmpty() -> resolverMessage.messageStatusCode(result.status)
                            else -> resolverMessage.messageStatusCodeSM(response.codeError)
                        }
                    }
                }
            } catch (ex:Exception) {
                Log.d("error", ex.toString())
                // A CancellationException, e.g. when lifecycleScope is cancelled, is logged but
                // not shown as an error.
                if (ex !is CancellationException) resolverMessage.messageStatusCodeSM(message = ex.message.toString())
            } finally {
                binding.btnContinue.isEnabled= true
            }
        }
    }


    private fun goLogin() {
        val intent:Intent
        intent = Intent(this,LoginActivity::class.java)
        startActivity(intent)
    }

    /**
     * All three base URLs must be stored and non-empty; if preferences is null, every comparison
     * is false and nothing happens.
     */
    private fun verifyCodeInstitution(){
        if(util.preferences?.getPreference("SMBASEURLSM")?.isEmpty()  == false
            && util.preferences?.getPreference("SMBASEURLSERVICESCORE")?.isEmpty() == false
            && util.preferences?.getPreference("SMBASEURLCOMMUNICATION")?.isEmpty() == false){
            goLogin()
        }
    }

    /**
     * Does nothing when no view has focus, because there is no window token to hide the keyboard
     * from.
     */
    private fun closeKeyBoard(){
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Sets up the rear camera for every barcode format with single-scan mode, so decoding stops
     * after one result until the preview is restarted.
     */
    private fun scanner() {
        val formats = CodeScanner.ALL_FORMATS

        codeScanner                 = CodeScanner(this, binding.scannerView)
        codeScanner.camera          = CodeScanner.CAMERA_BACK
        codeScanner.formats         = CodeScanner.ALL_FORMATS
        codeScanner.autoFocusMode   = AutoFocusMode.SAFE
        codeScanner.scanMode        = ScanMode.SINGLE
        codeScanner.isAutoFocusEnabled = true
        codeScanner.isFlashEnabled = false
        codeScanner.decodeCallback = DecodeCallback {
            // Scanner callbacks may arrive off the main thread, so view changes are posted to the
            // UI thread.
            runOnUiThread {
                // setText fires the text watcher, so a scanned code is matched just like a typed
                // one; the cursor is moved to the end.
                binding.txtCodeInstitution.setText(it.text)
                binding.txtCodeInstitution.setSelection(it.text.length)

                binding.grpScan.visibility = View.GONE
                codeScanner.stopPreview()
            }
        }
        codeScanner.errorCallback = ErrorCallback {
            runOnUiThread {
                // A scanner error shows the app's generic message and stops the preview.
                resolverMessage.messageApp()
                codeScanner.stopPreview()
            }
        }
        // Tapping the preview restarts it, which is needed after a single scan has stopped
        // decoding.
        binding.scannerView.setOnClickListener {
            codeScanner.startPreview()
        }
    }
}
