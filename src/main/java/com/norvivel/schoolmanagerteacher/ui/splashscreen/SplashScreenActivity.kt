/*
 * Runs the app's startup checks while the splash screen shows. On every onResume it asks the Play
 * Store whether an update is available, and it either starts an immediate update flow or runs
 * initUI. initUI starts async jobs that hand verification to util.verifyConfiguration, detect the
 * time zone and set up Coil, and it also stores the device's Android ID. Once all four base URLs
 * are stored, verification looks the institution up by its saved code, saves its data, and then
 * refreshes the saved session token or sends the user to LoginActivity; a successful refresh
 * stores profile and permission data and opens NavigationActivity. State is shared through the
 * string-keyed preferences from Utilities and through static flags on LoginBaseData, and
 * cancelling the update shows a dialog that sends the user to the store page.
 */
package com.norvivel.schoolmanagerteacher.ui.splashscreen

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.ImageLoader
import coil.memory.MemoryCache
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.SplashScreenLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.Const
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.service.ServiceGetClientSM
import com.norvivel.schoolmanagerteacher.infraestructure.utils.DateTime.DateTimeUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.TimeZone.TimeZoneUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.cookies.PersistentCookieJar
import com.norvivel.schoolmanagerteacher.infraestructure.utils.jwt.JWTUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.statusCode.ResolverMessage
import com.norvivel.schoolmanagerteacher.models.fireBase.FirebaseInstanceIdService
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.security.LoginRequest
import com.norvivel.schoolmanagerteacher.services.response.InsituteClient.BaseInstituteClientResponse
import com.norvivel.schoolmanagerteacher.services.response.TimeApi.TimeZoneResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.EmployeeLoginResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherLoginResponse
import com.norvivel.schoolmanagerteacher.services.response.security.LoginBaseData
import com.norvivel.schoolmanagerteacher.services.response.security.LoginBaseResponse
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity
import com.norvivel.schoolmanagerteacher.ui.security.CodeInstitutionActivity
import com.norvivel.schoolmanagerteacher.ui.security.LoginActivity
import io.ktor.http.HttpStatusCode
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Finishes itself once it opens LoginActivity or NavigationActivity, but not when it opens
 * CodeInstitutionActivity, so the user comes back here and onResume runs the whole chain again.
 */
class SplashScreenActivity : AppCompatActivity() {
    private lateinit var binding: SplashScreenLayoutBinding
    /**
     * Built on first use rather than when the activity object is constructed; util is first used
     * in onCreate.
     */
    private val servicesWS: ServicesWS by lazy { ServicesWS(this) }
    private val util: Utilities by lazy { Utilities(this) }
    private val resolverMessage: ResolverMessage = ResolverMessage(this)
    private var dateTimeUtil = DateTimeUtil()

    //Esto es para PlayStore
    private lateinit var dialog: Dialog
    /**
     * Assigned only in DialogAppVersion, so reading dialog or dialogView before the first failed
     * update throws UninitializedPropertyAccessException.
     */
    private lateinit var dialogView: View
    private lateinit var appUpdateManager: AppUpdateManager
    private var updateType = AppUpdateType.IMMEDIATE
    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity is started. RESULT_OK ends the callback, and any other code, such as a user cancel,
     * shows the forced-update dialog instead of continuing startup.
     */
    private val updateLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) return@registerForActivityResult
            if (result.resultCode != RESULT_OK) {
                Log.d("AppUpdate", "Update flow failed! Result code: ${result.resultCode}")

                //Si el usuario cancela la actualizacion entonces se debe mostrar el dialog obligando a que el usuario entre a la
                //actualizacion de la app desde el playstore
                DialogAppVersion()
            }
        }

    /**
     * Set by initializeLocation just before timezoneLocation reads it.
     */
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    override fun onCreate(savedInstanceState: Bundle?) {
        // Ensure that the dark mode is off during the splash screen
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // The AndroidX splash screen has to be installed before super.onCreate, so this call stays
        // ahead of the layout inflation below.
        installSplashScreen()

        //Support for edge-to-edge
        enableEdgeToEdge()


        //UI loadings
        super.onCreate(savedInstanceState)
        // The binding must exist before onResume, since initUI writes lblVersionApp and
        // coilInitializer reads binding.root.context; the lifecycle order guarantees this.
        binding = SplashScreenLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        util.hasNavigationBar(binding.root)

        //Verify version for playStore local and in produccion
        appUpdateManager = AppUpdateManagerFactory.create(this)
    }

    /**
     * When opening the app it is verified if there is an update in the playStore
     */
    private fun checkUpdate(){
        // The listeners below are registered without an executor, so they run on the main thread
        // when the store query completes.
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        // Checks that the platform will allow the specified type of update
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UPDATE_AVAILABLE) {
                // initUI is not called on this branch, so startup waits for the update result; a
                // cancel leads to DialogAppVersion, and returning from the store resumes the
                // activity and checks again.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    updateLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                        .setAllowAssetPackDeletion(true)
                        .build()
                )
            } else {
                initUI()
            }
        }
        // Without the store (not installed or unreachable) there is nothing to update: the start goes on.
        appUpdateInfoTask.addOnFailureListener { initUI() }
    }

    override fun onResume() {
        // Every resume can reach initUI again, and each call launches a new set of jobs and
        // rebuilds the Coil loader.
        super.onResume()
        // Runs on every resume, so returning from CodeInstitutionActivity or from the Play Store
        // repeats all verifications. The store's update check comes first and runs initUI when there is no update.
        checkUpdate()
    }

    private fun initUI(){
        // Tied to lifecycleScope, so these jobs are cancelled when the activity is destroyed,
        // which also happens after each finish() below.
        lifecycleScope.launch{

            // The verification chain is passed as a lambda; whether and when
            // util.verifyConfiguration calls it is decided there.
            val verificacionSystem = async {
                util.verifyConfiguration { verification() }
            }
            val verificationLocation = async { initializeLocation() }
            val coilIntulizer = async { coilInitializer() }

            binding.lblVersionApp.text = getCopyright()

            //Control legacy just for developers
            withContext(Dispatchers.IO){
                // Const.IS_MODE_DEVELOPER is shared global state; it is cleared on each initUI
                // before the preference write below.
                Const.IS_MODE_DEVELOPER = false

                val preference = util.preferences
                // refreshToken later reads SMANDROIDID with a non-null assertion, so this value
                // has to be stored before a token refresh is built.
                preference?.addPreference("SMANDROIDID", Settings.Secure.getString(this@SplashScreenActivity.applicationContext.contentResolver, Settings.Secure.ANDROID_ID))
            }
            // A failure in any async child cancels this coroutine and its siblings; the awaits
            // keep the launch open until all three end.
            verificacionSystem.await()
            verificationLocation.await()
            coilIntulizer.await()
        }
    }

    /**
     * Initialize the location utility
     * */
    private fun initializeLocation() {
        //Initiliaze the FusedLocationProviderClient so we can use it to get the location
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // The client must be assigned first because timezoneLocation reads it when a location
        // permission is granted.
        timezoneLocation()
    }

    /**
     * Initialize the Coil manager loader with OKHttpClient for time out and interceptor for multiples calls
     * */
    private fun coilInitializer(){
        // Retries each image request up to five times (i runs 0..4). An IOException on attempts 0
        // to 3 is swallowed and the same request is sent again, while the fifth is rethrown; other
        // exceptions pass through at once. For example, two failures and then a success return the
        // third response. After the loop, response is non-null because the loop either breaks with
        // a response or throws.
        val interceptor = Interceptor { chain ->
            var response: Response? = null
            for (i in 0..4) {
                try {
                    response = chain.proceed(chain.request())
                    break
                } catch (e: IOException) {
                    if (i == 4) {
                        throw e
                    }
                }
            }
            response!!
        }

        // Combined with five attempts, a host that never accepts connections uses up to about 5 x
        // 300 ms = 1.5 s of connect time per image before the error reaches Coil.
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(300, TimeUnit.MILLISECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            .cookieJar(PersistentCookieJar())
            .build()

        // The memory cache may grow to half of the memory Coil sees as available to the app.
        // Builder calls overwrite each other, so crossfade(false) after crossfade(300) leaves
        // images without a fade, and respectCacheHeaders(false) makes Coil ignore HTTP cache
        // headers.
        val imageLoader = ImageLoader.Builder(this)
            .memoryCache {
                MemoryCache.Builder(binding.root.context)
                    .maxSizePercent(0.50)
                    .build()
            }
            .crossfade(300)   //time ease transicions
            .crossfade(false)
            .respectCacheHeaders(false)
            .okHttpClient(client)
            .build()
        // Replaces the process-wide Coil loader, so every screen that loads images through Coil
        // uses this client from now on.
        Coil.setImageLoader(imageLoader)
    }

    internal fun verification(){
        // token() only registers a completion listener, so the push token is saved whenever the
        // fetch finishes, regardless of how far the institution check below has got.
        token()
        verifyCodeInstitution()
    }

    /**
     * Verify the token, if the token is still valid then call service to get the info for near expired then
     * we renew the token, if the token is expired then we need to login
     */
    private fun verifyToken() {
        // Three outcomes: a missing or empty SMTOKEN goes to LoginActivity, a token JWTUtil
        // accepts is refreshed, and any other token has its stored login data removed before
        // LoginActivity opens.
        val jwt = JWTUtil()
        val preferences = util.preferences
        val idToken = preferences?.getPreference("SMTOKEN")

        if (idToken == null || idToken.isEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        if (jwt.isValidToken(idToken)) {
            refreshToken()
        } else {
            // Both clear and remove run before LoginActivity, so the rejected token is not found
            // again on the next start.
            util.preferences?.clearLoginPrefer()
            util.preferences?.removeLoginPrefer()
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    /**
     * Refresh the token calling the SecurityServicesEndpoint Interface
     */
    private fun refreshToken() {
        // The reads and the !! assertions run before the launch and outside its try, so a missing
        // SMANDROIDID or SMTOKENDEVICEPUSH throws here instead of reaching the LoginActivity
        // fallback below.
        val preferences = util.preferences
        val pTokenPush = preferences?.getPreference("SMTOKENDEVICEPUSH")
        val androidId = preferences?.getPreference("SMANDROIDID")
        // toString() on a null String? yields the text "null", so a missing SMTIMEZONE or
        // SMTIMEZONENAME is sent as that word.
        val timeZone: String = preferences?.getPreference("SMTIMEZONE")
            .toString()
        val timezoneName: String = preferences?.getPreference("SMTIMEZONENAME")
            .toString()


        // The refresh request carries empty credentials with the fixed app and user type strings
        // plus the device and zone data.
        val data = LoginRequest(
            login = "",
            password = "",
            typeApp = "MOBILE",
            typeUser = "TEACHER-EMPLOYEE",
            deviceId = androidId!!,
            deviceToken = pTokenPush!!,
            timeZone = timeZone,
            zone = timezoneName
        )

        //Get the token from internet
        lifecycleScope.launch {
            try {
                val refreshLoginResponse = servicesWS.securityServices().refreshToken(data)
                // A non-OK HTTP status opens LoginActivity. An OK status with code "999" stores
                // the session, and an OK status with any other code shows message "005" through
                // resolverMessage and leaves the splash open with no navigation.
                if (refreshLoginResponse.status == HttpStatusCode.OK) {
                    val baseResponse = util.gson.fromJson(refreshLoginResponse.result, LoginBaseResponse::class.java)

                    if (baseResponse.code == "999") {
                        val loginBaseData = baseResponse.records

                        // If the role permission flag is off, the login preferences are removed
                        // and the user goes back to LoginActivity.
                        if (loginBaseData.isRolPermissionActive) {
                            val dataTeacher: TeacherLoginResponse?
                            val dataEmployee: EmployeeLoginResponse?
                            var dataJson = ""
                            var jsonCampusLogin = ""
                            var permissionJson: String
                            var nameComplete: String

                            // Each campus's toString is followed by a semicolon, so two campuses A
                            // and B are stored as "A;B;".
                            for (campusLogin in loginBaseData.campus) {
                                jsonCampusLogin += "$campusLogin;"
                            }

                            val preference = util.preferences

                            // With a null preferences object nothing is stored, but
                            // NavigationActivity still opens below.
                            if (preference != null) {
                                dataTeacher = loginBaseData.teacher
                                if (dataTeacher != null) {
                                    dataJson = util.gson.toJson(dataTeacher)
                                    nameComplete = "${dataTeacher.name} ${dataTeacher.lastName} ${dataTeacher.motherLastName}"

                                    preference.addPreference("SMPROFILENAME", nameComplete)
                                    preference.addBooleanPreference("SMISTEACHER", true)
                                    preference.addBooleanPreference("SMISEMPLOYEE")
                                    preference.addPreference("SMUSERID", dataTeacher.idTeacher)
                                    preference.addPreference("SMTEACHEREMPLOYEEUSERID", dataTeacher.idEmployee)
                                }

                                // Employee data is written after teacher data, so when both are
                                // present the employee's name, SMUSERID and SMUSERDATA win, while
                                // SMTEACHEREMPLOYEEUSERID keeps the teacher's value.
                                dataEmployee = loginBaseData.employee
                                if (dataEmployee != null) {
                                    dataJson = util.gson.toJson(dataEmployee)
                                    nameComplete = "${dataEmployee.name} ${dataEmployee.lastName} ${dataEmployee.motherLastName}"

                                    preference.addPreference("SMPROFILENAME", nameComplete)
                                    preference.addBooleanPreference("SMISEMPLOYEE", true)
                                    preference.addBooleanPreference("SMISTEACHER")
                                    preference.addPreference("SMUSERID", dataEmployee.idEmployee)
                                }

                                // The three static flags and REQUIRES_MODERATOR are reset before
                                // the loop and then OR-ed across every job position. For example,
                                // positions with canSendCircularToAll false and true give true,
                                // because one position is enough to set a flag.
                                LoginBaseData.canSendCircularToAll = false
                                LoginBaseData.canSendCircularToOrgTree = false
                                LoginBaseData.canSendCircularToSubjects = false
                                util.preferences?.addBooleanPreference("REQUIRES_MODERATOR")
                                if (!baseResponse.records.jobPositionInformation.isNullOrEmpty()) {
                                    baseResponse.records.jobPositionInformation?.forEach {
                                        if (it.canSendCircularToAll) {
                                            LoginBaseData.canSendCircularToAll = true
                                        }
                                        if (it.canSendCircularToOrgTree) {
                                            LoginBaseData.canSendCircularToOrgTree = true
                                        }
                                        if (it.canSendCircularToSubjects) {
                                            LoginBaseData.canSendCircularToSubjects = true
                                        }
                                        //Si uno de los puestos requiere al moderador, entonces se envia la notificacion para requerir al moderador
                                        if (it.requiresModerator) {
                                            util.preferences?.addBooleanPreference("REQUIRES_MODERATOR", it.requiresModerator)
                                        }
                                    }
                                }

                                // The permission list is stored as a JSON string under
                                // SMCAMPUSPERMISSION.
                                permissionJson = util.gson.toJson(loginBaseData.permissions)

                                preference.addPreference("SERVICECODE", loginBaseData.serviceCode)
                                // The new token replaces SMTOKEN, so the next start validates this
                                // one instead of the old one.
                                preference.addPreference("SMTOKEN", loginBaseData.token)
                                preference.addPreference("SMCAMPUS", jsonCampusLogin)
                                preference.addPreference("SMCAMPUSPERMISSION", permissionJson)
                                preference.addPreference("SMUSERACCESSID", loginBaseData.idUser)
                                preference.addPreference("SMUSERDATA", dataJson)
                                preference.addPreference("SMPROFILEPICTUREID", loginBaseData.avatar.idPicture)
                                preference.addPreference("SMPROFILEPICTURE", loginBaseData.avatar.url)
                                preference.addPreference("SMSERIALUSER", loginBaseData.serialUser.toString())
                                preference.addBooleanPreference("ISPREMIUM", loginBaseData.isPremium)
                                preference.addBooleanPreference("HASPERMISSIONDOOR", loginBaseData.hasPermissionDoor)
                            }

                            startActivity(Intent(this@SplashScreenActivity, NavigationActivity::class.java))
                            finish()
                        } else {
                            util.preferences?.removeLoginPrefer()
                            startActivity(Intent(applicationContext, LoginActivity::class.java))
                            finish()
                        }
                    } else {
                        resolverMessage.messageApp("005")
                    }
                } else {

                    // The "login" extra marks a failed refresh (an HTTP error here or an exception
                    // below); the missing or rejected token paths in verifyToken open
                    // LoginActivity without it.
                    startActivity(
                        Intent(applicationContext, LoginActivity::class.java)
                            .putExtra("login",true)
                    )
                    finish()
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that destroying the activity does not turn into
                // navigation to LoginActivity.
                if (e is CancellationException) throw e
                Log.e("RefreshToken", "Token refresh failed", e)
                startActivity(
                    Intent(applicationContext, LoginActivity::class.java)
                        .putExtra("login",true)
                )
                finish()
            }
        }
    }

    /**
     * Verify if there is a saved code in preference, if there is a code saved then the activity continues, if not the CodeInstitutionActivity is opened
     * and the verifications are not allowed to continue
     * */
    fun verifyCodeInstitution(){
        // All four base URLs must be present and non-empty. If any is missing,
        // CodeInstitutionActivity opens without finish(), and returning from it resumes this
        // activity and restarts the checks.
        val preferences = util.preferences
        val baseUrlSm = preferences?.getPreference("SMBASEURLSM")
        val baseUrlServicesCore = preferences?.getPreference("SMBASEURLSERVICESCORE")
        val baseUrlCommunication = preferences?.getPreference("SMBASEURLCOMMUNICATION")
        val baseUrlEyra = preferences?.getPreference("SMBASEURLEYRA")

        //If the url of schoolmanager.api or schoolmanager.core are empty then the code must be entered again to
        //be able to move forward
        if (baseUrlSm.isNullOrEmpty() || baseUrlServicesCore.isNullOrEmpty() || baseUrlCommunication.isNullOrEmpty() || baseUrlEyra.isNullOrEmpty()){
            startActivity(Intent(this,CodeInstitutionActivity::class.java))
        }else{
            // Only this branch continues toward the token check; the other one stops the chain
            // until the next resume.
            GetClientbyCode()
        }
    }

    fun token() {
        //app token who open in the device
        val infoToken = FirebaseInstanceIdService().token


        // When the fetch fails it only logs, and no push token is stored.
        infoToken.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("Token", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            val Dtoken = task.result
            util.preferences?.addPreference("SMTOKENDEVICEPUSH", Dtoken!!)
        }
    }

    private fun getCopyright(): String {
        // The year comes from util.dateTimeUtil and the build label is a fixed literal that must
        // be edited by hand.
        return "${util.dateTimeUtil.getYear()} ${getString(R.string.copyright)} v26.09.24-246"
    }

    /**
     * Check if the user is allowed to access the GPS services
     * */
    @SuppressLint("MissingPermission")
    private fun timezoneLocation(){
        // Check if the ACCESS_FINE_LOCATION permission has been granted
        if(ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED){
            //Without location permission the device time zone is stored
            util.preferences?.addPreference("SMTIMEZONENAME", TimeZoneUtil().getTimeZoneName())
            // The fallback is used only when both fine and coarse permission are denied. If either
            // one is granted, the last known location is used instead.
            util.preferences?.addPreference("SMTIMEZONE", TimeZoneUtil().getTimeZone())

        }else{
            // lastLocation can be null when the device has no cached fix, and then nothing is
            // written here, so earlier SMTIMEZONE values stay in place.
            fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
                if (location != null){
                    getTimeZone(lat = location.latitude.toString(), lng = location.longitude.toString())
                }
            }
        }
    }

    /**
     * Get the utc offset thanks to the lat and lng values that are the data needed to get the time zone
     * */
    private fun getTimeZone(lat: String, lng: String){
        // Runs in a fresh IO scope that is not tied to the activity, so the request and the
        // preference writes continue after the activity finishes. hasConnection becomes true only
        // on an HTTP OK response.
        var hasConnection = false

        CoroutineScope(Dispatchers.IO).launch{
            try {
                val timeZone = servicesWS.timeAPiService().getTimeZone(lat,lng)
                // The body is parsed before the status is checked, so an unparsable error body
                // throws and ends in the same default-zone fallback as a non-OK status.
                val response = util.gson.fromJson(timeZone.result, TimeZoneResponse::class.java)
                if (timeZone.status == HttpStatusCode.OK){

                    util.preferences?.addPreference("SMTIMEZONENAME", response.timeZone)
                    util.preferences?.addPreference("SMTIMEZONE", TimeZoneUtil().getTimeZoneWithName(response.timeZone))
                    hasConnection = true
                }
            }catch (e: Exception){

            }
            if (!hasConnection){
                util.preferences?.addPreference("SMTIMEZONENAME", util.dateTimeUtil.getZoneDefault())
                util.preferences?.addPreference("SMTIMEZONE",    util.dateTimeUtil.getTimeZoneDefault())
            }
        }

    }

    fun GetClientbyCode(){
        // A null code is inserted into the URL template as the text "null".
        val loginCode: String? = util.preferences?.getPreference("SMCODEINSTITUTION")

        val baseUrlSm = util.preferences?.getPreference("SMBASEURLSM")
        if (!baseUrlSm.isNullOrEmpty()){

            val url = "${ServiceGetClientSM.WS_INSTITUTE_CODE_GET}$loginCode"

            lifecycleScope.launch {
                try {
                    val data = withContext(Dispatchers.IO) {
                        servicesWS.client().GetCustomer(url)
                    }
                    val clientData = util.gson.fromJson(data.result, BaseInstituteClientResponse::class.java)

                    // All three conditions are needed, and only the first record is used. If any
                    // condition fails, nothing is stored, no message is shown and the splash stays
                    // open.
                    if (data.status == HttpStatusCode.OK && (clientData.codeError == "999" || clientData.codeError == "SUCCESS") && clientData.records.size > 0) {
                        val client = clientData.records[0]

                        val pref = util.preferences
                        if (pref != null) {
                            pref.addPreference("SMCODEINSTITUTION", loginCode!!)
                            pref.addPreference("SMVERSIONAPP", client.verAppTeacher)
                            pref.addPreference("SMINSTITUTIONNAME", client.name)
                            // The communication URL is always overwritten.
                            pref.addPreference("SMBASEURLCOMMUNICATION", client.urlCommunication!!)

                            // When persistentUrl is set, the stored API, core and Eyra URLs are
                            // kept instead of the ones the server returns.
                            if(!pref.getBooleanPreference("persistentUrl")){
                                pref.addPreference("SMBASEURLSM", client.urlApi!!)
                                pref.addPreference("SMBASEURLSERVICESCORE", client.urlServicesCore!!)
                                pref.addPreference("SMBASEURLEYRA", client.urlEyra!!)
                            }

                            // A null logo URL is stored as an empty string.
                            pref.addPreference("URL_LOGO", client.urlLogo ?: "")
                        }

                        // The token check is reached only after the institution data has been
                        // saved.
                        verifyVersion()
                    }

                } catch (e: Exception) {
                    // Any other failure, including one from the assertions above, is reported
                    // through messageStatusCodeSM with the exception text.
                    if (e !is CancellationException) resolverMessage.messageStatusCodeSM(message = e.message.toString())
                }
            }
        }
    }

    private fun verifyVersion() {
        // Both branches call verifyToken, so the outcome does not depend on the developer flag.
        if (Const.IS_MODE_DEVELOPER){
            verifyToken()   //To enter directly without playStore
        }else{
            //Aqui se verifica el token si la app no se abre desde playStore
            verifyToken()
        }

    }
    //---Dialog PlayStore----------

    private fun DialogAppVersion(){
        // Each call builds a new dialog. Tapping Accept opens the store but does not dismiss the
        // dialog, and dismissing it also opens the store, so startup cannot continue from here.
        // The width of 1000 is in pixels.
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.update_app_layout, null)
        val btnAccept = dialogView.findViewById<Button>(R.id.btnAccept)

        btnAccept.setOnClickListener {
            versionUpload()
        }
        dialog.setContentView(dialogView)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = dialog.window?.attributes
        layoutParams?.width =  1000
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes = layoutParams
        dialog.setOnDismissListener{
            versionUpload()
        }
        dialog.show()
    }

    private fun versionUpload(){
        // The market: scheme is handled by the Play Store app, and the https link is used when no
        // app handles it.
        val appUri = Uri.parse("market://details?id=${packageName}")
        val myAppLINKToPlayStore = Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")

        //Open the app page in the Play Store app
        val goToMarket = Intent(Intent.ACTION_VIEW, appUri)

        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            //If no app handles the market uri then the public play store uri is opened
            startActivity(Intent(Intent.ACTION_VIEW, myAppLINKToPlayStore))

        }
    }

}
