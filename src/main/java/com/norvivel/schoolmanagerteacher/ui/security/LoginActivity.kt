/*
 * Runs the teacher and employee sign-in screen. It shows the institution's name and logo, checks
 * the typed credentials, and posts them with stored device data. When the server accepts them, it
 * writes the session into preferences and opens NavigationActivity. On creation it shows the logo
 * from cached preferences, GetClientbyCode then refreshes addresses, plan and logo, and onResume
 * fetches the push token that login later reads. UrlLogo and IsPremium are shared between these
 * paths and mirrored in preferences; both network calls run on Dispatchers.IO and keep the login
 * button disabled until they end.
 */
package com.norvivel.schoolmanagerteacher.ui.security

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.SecurityLoginLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.Const
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.service.ServiceGetClientSM
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.SetApiDeveloperBottomSheet
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.infraestructure.utils.statusCode.ResolverMessage
import com.norvivel.schoolmanagerteacher.models.fireBase.FirebaseInstanceIdService
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.client.KtorClient
import com.norvivel.schoolmanagerteacher.services.request.security.LoginRequest
import com.norvivel.schoolmanagerteacher.services.response.InsituteClient.BaseInstituteClientResponse
import com.norvivel.schoolmanagerteacher.services.response.InsituteClient.InstituteClientResponse
import com.norvivel.schoolmanagerteacher.services.response.security.LoginBaseData
import com.norvivel.schoolmanagerteacher.services.response.security.LoginBaseResponse
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The recovery, institution-code and API buttons go through onClick; the login button has its own
 * lambda.
 */
class LoginActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: SecurityLoginLayoutBinding
    /**
     * These helpers are built with this activity at construction time, before onCreate runs.
     */
    private val resolverMessage = ResolverMessage(this)
    val servicesWS: ServicesWS = ServicesWS(this)
    private val util: Utilities = Utilities(this)
    var ktorClient: KtorClient = KtorClient(this)
    /**
     * Logo address and plan flag start from preferences in onCreate and are replaced by
     * GetClientbyCode when the server returns a record.
     */
    private var UrlLogo: String = ""
    private var IsPremium: Boolean = false

    override fun onCreate(savedIntanceState: Bundle?) {

        // Forces the light theme; it is set before super.onCreate so the activity is inflated with
        // it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        super.onCreate(savedIntanceState)
        binding = SecurityLoginLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        util.hasNavigationBar(binding.root)

        IsPremium = util.preferences?.getBooleanPreference("ISPREMIUM") ?: false
        UrlLogo = util.preferences?.getPreference("URL_LOGO").toString()
        binding.lblVersionApp.text = getCopyright()

        // The lookup suspends on its network call, so the logo block below first uses the cached
        // values.
        GetClientbyCode(util.preferences?.getPreference("SMCODEINSTITUTION"))

        // Only premium institutions with a stored logo address get the remote image; otherwise the
        // bundled drawable is shown.
        if (IsPremium && UrlLogo.isNotEmpty() && UrlLogo.length > 0) {

            with(binding.imgLogo) {

                val newUrl = getDropboxURL(UrlLogo)
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(newUrl)
                    .target(this)
                    .apply {
                        // crossfade(300) sets a 300 ms fade, which also keeps crossfading on.
                        crossfade(true)
                        crossfade(300)
                    }
                    .build()
                imageLoader.enqueue(request)
            }

        } else {

            with(binding.imgLogo) {

                val newUrl = R.drawable.logosm
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(newUrl)
                    .target(this)
                    .build()
                imageLoader.enqueue(request)
            }
        }

        // A "login" extra set to true shows the message resolved for a null code as the screen
        // opens.
        val messageEndSession = intent.getBooleanExtra("login", false)

        if (messageEndSession) {
            resolverMessage.messageApp(null)
        }

        binding.btnRedirectToRecoveryPassword.setOnClickListener(this)

        binding.btnChanfeCodeInstitution.setOnClickListener(this)
        binding.btnChangeApi.setOnClickListener(this)

        binding.btnLogIn.setOnClickListener {
            closeKeyBoard()
            validation()
        }

        val institution = util.preferences?.getPreference("SMINSTITUTIONNAME")
        // The API-switch button is shown only in developer mode.
        binding.btnChangeApi.visibility = if (Const.IS_MODE_DEVELOPER) View.VISIBLE else View.GONE
        binding.lblSession.text = institution
        binding.lblHelp.setOnClickListener {
            val url = "https://api.whatsapp.com/send?phone=520000000000&text="
            // Opens the help link in whatever app handles ACTION_VIEW for that address.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        // Back closes this activity and every one below it in the task instead of returning to a
        // previous screen.
        onBackPressedDispatcher.addCallback {
            this@LoginActivity.finishAffinity()
        }
    }

    private fun getCopyright() : String {
        return "${util.dateTimeUtil.getYear()} ${getString(R.string.copyright)} v26.09.24-246"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the push token and device id are stored before a sign-in reads
        // them.
        token()
    }

    override fun onClick(v: View?) {

        // A null view gives a null id, which matches no branch and does nothing.
        val control : Int? = v?.id
        when(control) {

            R.id.btnRedirectToRecoveryPassword -> {
                startActivity(Intent(this, RecoveryPasswordActivity::class.java))

                return
            }

            R.id.btnChanfeCodeInstitution -> {
                startActivity(Intent(this, CodeInstitutionActivity::class.java))

                return
            }

            R.id.btnChangeApi -> {
                val modalBottomSheet = SetApiDeveloperBottomSheet()
                modalBottomSheet.show(supportFragmentManager, "ModalBottomSheet")

                return
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val uiMode = newConfig.uiMode
    }

    /**
     * Checks both fields before any request, and whitespace-only input counts as empty. For
     * example, "  " trims to "" and shows message "005" without calling login. The user name is
     * checked first, so with both fields empty only one message appears.
     */
    private fun validation() {

        val userName = binding.txtUser.text.toString()
        val password = binding.txtPassword.text.toString()

        if ((userName.isEmpty() || userName.trim().isEmpty())) {
            resolverMessage.messageApp("005")
            return
        }

        if ((password.isEmpty() || password.trim().isEmpty())) {
            resolverMessage.messageApp("005")
            return
        }

        login(userName, password)
    }

    /**
     * Sends the credentials and, on acceptance, stores the session and opens NavigationActivity.
     */
    private fun login(userName: String, password: String){

        // Disabled to block a second submission while the request runs; finally re-enables it on
        // every outcome.
        binding.btnLogIn.isEnabled = false

        // token() writes the first two of these values; both are asserted non-null when the
        // request is built.
        val androidId = util.preferences?.getPreference("SMANDROIDID")
        val deviceToken = util.preferences?.getPreference("SMTOKENDEVICEPUSH")
        val timeZone = util.preferences?.getPreference("SMTIMEZONE").toString()
        val timeZoneName  = util.preferences?.getPreference("SMTIMEZONENAME").toString()

        val request  = LoginRequest(
            login = userName,
            password = password,
            typeApp = "MOBILE",
            typeUser = "TEACHER-EMPLOYEE",
            deviceId = androidId!!,
            deviceToken = deviceToken!!,
            timeZone = timeZone,
            zone = timeZoneName
        )

        lifecycleScope.launch {

            try {

                // The request runs on the IO dispatcher; the rest of the block resumes on the main
                // thread, where it can touch views.
                val result = withContext(Dispatchers.IO){
                    servicesWS.securityServices().login(request)
                }

                // A non-OK HTTP status shows message "005" and skips parsing.
                if (result.status != HttpStatusCode.OK){
                    resolverMessage.messageApp("005")
                    return@launch
                }

                val response = util.gson.fromJson(result.result,LoginBaseResponse::class.java)

                // Only a body code of "999" continues; any other code is passed to
                // messageStatusCodeSM.
                if (response.code != "999"){
                    resolverMessage.messageStatusCodeSM(response.code)
                    return@launch
                }

                val data = response.records

                // A user whose role permission is inactive is stopped here, before anything is
                // saved.
                if (!data.isRolPermissionActive){
                    resolverMessage.messageStatusCodeSM("999999", "El usuario ha sido desactivado", "Usuario desactivado")
                    return@launch
                }

                var user = ""
                var campus = ""

                // Each campus is followed by a semicolon, so ["A","B"] becomes "A;B;" and an empty
                // list leaves "".
                data.campus.forEach {
                    campus += "$it;"
                }

                // The teacher is applied before the employee. If both are present, the employee's
                // profile name, user id and serialized data overwrite the teacher's.
                if(data.teacher != null){

                    user = util.gson.toJson(data.teacher)
                    util.preferences?.addPreference("SMPROFILENAME",data.teacher!!.name + " " + data.teacher!!.lastName + " " + data.teacher!!.motherLastName)
                    util.preferences?.addBooleanPreference("SMISTEACHER",true)
                    util.preferences?.addBooleanPreference("SMISEMPLOYEE")
                    util.preferences?.addPreference("SMUSERID",data.teacher!!.idTeacher)
                    util.preferences?.addPreference("SMTEACHEREMPLOYEEUSERID",data.teacher!!.idEmployee)

                }

                if(data.employee != null){
                    user = util.gson.toJson(data.employee)
                    util.preferences?.addPreference("SMPROFILENAME",data.employee!!.name + " " + data.employee!!.lastName + " " + data.employee!!.motherLastName)
                    util.preferences?.addBooleanPreference("SMISEMPLOYEE",true)
                    util.preferences?.addBooleanPreference("SMISTEACHER")
                    util.preferences?.addPreference("SMUSERID",data.employee!!.idEmployee)

                }

                // The three circular flags are shared static state. They are reset here so values
                // from an earlier sign-in don't carry over, then set from the positions below.
                LoginBaseData.canSendCircularToAll = false
                LoginBaseData.canSendCircularToOrgTree = false
                LoginBaseData.canSendCircularToSubjects = false

                // Written with no value first; the loop below overwrites it once per position.
                util.preferences?.addBooleanPreference("REQUIRES_MODERATOR")

                if (!data.jobPositionInformation.isNullOrEmpty()) {
                    // Flags combine by OR across positions: if any one position allows sending to
                    // all, canSendCircularToAll ends true. REQUIRES_MODERATOR is rewritten on each
                    // pass, so the last position's value is kept.
                    data.jobPositionInformation?.forEach {
                        if (it.canSendCircularToAll)
                            LoginBaseData.canSendCircularToAll = true
                        if (it.canSendCircularToOrgTree)
                            LoginBaseData.canSendCircularToOrgTree = true
                        if (it.canSendCircularToSubjects)
                            LoginBaseData.canSendCircularToSubjects = true

                        util.preferences?.addBooleanPreference("REQUIRES_MODERATOR",it.requiresModerator)
                    }
                }

                // Permissions are stored as a JSON string, like the user data.
                val campusPermission = util.gson.toJson(data.permissions)

                util.preferences?.addPreference("SERVICECODE", data.serviceCode)
                util.preferences?.addPreference("SMTOKEN", data.token)
                util.preferences?.addPreference("SMCAMPUS", campus)
                util.preferences?.addPreference("SMCAMPUSPERMISSION", campusPermission)
                util.preferences?.addPreference("SMUSERACCESSID", data.idUser)
                util.preferences?.addPreference("SMUSERDATA",user)
                util.preferences?.addPreference("SMPROFILEPICTUREID", data.avatar.idPicture)
                util.preferences?.addPreference("SMPROFILEPICTURE", data.avatar.url)
                util.preferences?.addPreference("SMSERIALUSER",data.serialUser.toString())
                util.preferences?.addBooleanPreference("ISPREMIUM",data.isPremium)
                util.preferences?.addBooleanPreference("HASPERMISSIONDOOR",data.hasPermissionDoor)

                // finish removes the login screen so it is not left behind NavigationActivity.
                startActivity(Intent(this@LoginActivity, NavigationActivity::class.java))
                finish()
            } catch (ex: Exception) {
                // The error's text is shown; the button is re-enabled in finally
                resolverMessage.messageStatusCodeSM(message = ex.message.toString())
            } finally {
                binding.btnLogIn.isEnabled = true
            }
        }
    }

    private fun goLogin(){
        val intent = Intent(applicationContext, LoginActivity::class.java)
        startActivity(intent)
    }

    /**
     * Hides the soft keyboard for whichever view has focus; with no focused view nothing happens.
     */
    private fun closeKeyBoard() {
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Requests the push token asynchronously. On failure it only logs, leaving any earlier stored
     * token and device id in place.
     */
    fun token() {
// to get to the token created

        FirebaseInstanceIdService().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("Token", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }

            val token = task.result
            util.preferences?.addPreference("SMTOKENDEVICEPUSH",token!!)

            // ANDROID_ID is saved alongside the token, so both are written only when the token
            // fetch succeeds.
            val androidId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)

            util.preferences?.addPreference("SMANDROIDID", androidId!!)
        }
    }

    /**
     * Looks up the institution by its stored code and refreshes the API addresses, plan and logo;
     * the login button stays disabled until the lookup ends.
     */
    private fun GetClientbyCode(codeClient: String?){

        binding.btnLogIn.isEnabled = false

        val url = "${ServiceGetClientSM.WS_INSTITUTE_CODE_GET}${codeClient}"
        lifecycleScope.launch {

            try {

                val result = withContext(Dispatchers.IO){
                    ktorClient.GetCustomer(url)
                }

                // The body is parsed before the status check, so an unparsable body falls into the
                // catch block even on a non-OK status.
                val response = util.gson.fromJson(result.result, BaseInstituteClientResponse::class.java)

                if (result.status == HttpStatusCode.OK){
                    // Only a "999" error code with at least one record updates anything, and the
                    // first record is used.
                    if (response.codeError == "999") {
                        if (response.records.count() > 0) {
                            val record: InstituteClientResponse = response.records[0]

                            // In developer mode the API and services-core addresses are left as
                            // they are; the communication address is always taken from the record.
                            if (!Const.IS_MODE_DEVELOPER) {
                                util.preferences?.addPreference("SMBASEURLSM", record.urlApi!!)
                                util.preferences?.addPreference("SMBASEURLSERVICESCORE", record.urlServicesCore!!)
                            }

                            util.preferences?.addPreference("SMBASEURLCOMMUNICATION", record.urlCommunication!!)

                            // A null or empty logo becomes "", which also skips the remote logo
                            // below.
                            UrlLogo = if (record.urlLogo.isNullOrEmpty()) "" else record.urlLogo!!

                            util.preferences?.addPreference("URL_LOGO", UrlLogo)

                            // The plan is upper-cased before the comparison, so "premium" sets
                            // IsPremium true; an empty plan keeps the value read from preferences.
                            if (record.planSite.count() > 0) {

                                val plan = record.planSite.uppercase()
                                IsPremium = plan == "PREMIUM"
                            }

                            util.preferences?.addBooleanPreference("ISPREMIUM", IsPremium)

                            // Reloads the logo only for premium; otherwise whatever onCreate
                            // already displayed stays.
                            if (IsPremium && UrlLogo.isNotEmpty() && UrlLogo.count() > 0) {

                                with(binding.imgLogo) {

                                    val newUrl = getDropboxURL(UrlLogo)
                                    val imageLoader = Coil.imageLoader(context)
                                    val request = ImageRequest.Builder(context)
                                        .data(newUrl)
                                        .target(this)
                                        .apply {
                                            crossfade(true)
                                            crossfade(300)
                                        }
                                        .build()
                                    imageLoader.enqueue(request)
                                }
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                // The error's text is shown; the button is re-enabled in finally
                resolverMessage.messageStatusCodeSM(message = ex.message.toString())
            } finally {
                binding.btnLogIn.isEnabled = true
            }
        }
    }
}
