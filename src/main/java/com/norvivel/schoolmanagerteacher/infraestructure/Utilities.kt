/*
 * Utilities bundles helper objects built from an optional Context and runs the device checks that
 * come before a caller's action. verifyConfiguration first asks isOnline; when offline it opens
 * PermissionActivity with the NETWORKDISABLE extra. When online and not in developer mode, it
 * checks the location providers through permissionConexionData and then requests runtime
 * permissions through getPermission, which runs the callback only when every permission is
 * granted. Helpers that need a Context stay null when none is given. The file also has a
 * window-inset margin helper, a ping-based reachability check and a String capitalization
 * extension.
 */
package com.norvivel.schoolmanagerteacher.infraestructure

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.Const
import com.norvivel.schoolmanagerteacher.infraestructure.utils.DateTime.DateTimeFormatWS
import com.norvivel.schoolmanagerteacher.infraestructure.utils.DateTime.DateTimeUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.DateTime.DayResolverUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.Permission.PermissionUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.Preference.SharetdPreferenceUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.cipher.CipherUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.image.ImageUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.jwt.JWTUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.pdf.PDFUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.statusCode.ResolverMessage
import com.norvivel.schoolmanagerteacher.models.fireBase.PullNotificationListene
import com.norvivel.schoolmanagerteacher.ui.permission.PermissionActivity
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Utilities(val context: Context?) {

    //variables
    var currentCalendarLocalDefault: Calendar  = Calendar.getInstance(Locale.getDefault())
    var tempCalendarLocalDefault: Calendar     = Calendar.getInstance( Locale.getDefault() )
    var untilCalendarLocalDefault: Calendar    = Calendar.getInstance( Locale.getDefault() )
    /**
     * This helper and the other context-built ones below are null when context is null, so callers
     * reach them through safe calls.
     */
    var preferences                            = context?.let { c -> SharetdPreferenceUtil( c ) }
    var pdf                                    = context?.let { c -> PDFUtil( c ) }
    var image                                  = context?.let { c -> ImageUtil( c ) }
    var resolverMessage                        = context?.let { c -> ResolverMessage( c ) }
    var dateTimeUtil:DateTimeUtil              = DateTimeUtil(getZone())
    var dateTimeFormatWS:DateTimeFormatWS      = DateTimeFormatWS()
    var jwt: JWTUtil                           = JWTUtil()
    var cipher: CipherUtil                     = CipherUtil()
    var gson: Gson                             = Gson()
    var dayResolver                            = context?.let { DayResolverUtil(it) }

    /**
     * metodo para obtener el time zone desde las preferencias, sino esta disponible la obtendra
     * desde el maquina
     * */
    private fun getZone(): String {

        // With a context, the zone name is read from the SMTIMEZONENAME preference and must be
        // available as a non-null value, otherwise the !! throws during construction.
        if( context != null ) {
            return preferences?.getPreference( "SMTIMEZONENAME" )!!
        }

        // Without a context, the device default zone id is used, for example "America/Lima".
        return TimeZone.getDefault().id
    }

    fun hasNavigationBar(
        ctx: View,
        right: Int = 0,
        left: Int = 0,
        top: Int = 0,
        bottom: Int = 0
    ){
        // Only runs above TIRAMISU (API 33), so from API 34 on; on older versions the view's
        // margins are left as they are.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            ViewCompat.setOnApplyWindowInsetsListener(ctx) { view, windowInsets ->
                val insets   = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The cast requires the view's layout params to be MarginLayoutParams; any other
                // type throws ClassCastException when insets arrive.
                val mlParams = view.layoutParams as ViewGroup.MarginLayoutParams
                mlParams.leftMargin   = insets.left
                mlParams.bottomMargin = insets.bottom
                mlParams.topMargin    = insets.top
                mlParams.rightMargin  = insets.right

                view.layoutParams = mlParams
                // Returning CONSUMED stops these insets from being passed on to the view's
                // children, so they do not pad themselves a second time.
                WindowInsetsCompat.CONSUMED
            }
        }
    }


    /**
     *
     * Verifica la conexión a internet; si no hay conexión abre la pantalla de permisos,
     * si esta todo ok solicita los permisos y ejecuta el evento pasado como parametro
     *
     * @param event funcion callback
    */
    suspend fun verifyConfiguration( event: ()-> Unit ): Boolean {

        // The result only reflects the connectivity check: false when offline, true when online,
        // whatever the later permission outcome.
        var status = false;

        val isOnline = this.isOnline()
        if ( !isOnline ){
            // Starting an activity is a UI action, so it switches to the main dispatcher from
            // whatever context the caller suspended in.
            withContext( Dispatchers.Main ){
                val intent = Intent( context, PermissionActivity::class.java )
                intent.putExtra("SMCHECKCONFIGURATION", "NETWORKDISABLE")
                // NEW_TASK lets the activity start even when the stored context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context?.startActivity(intent)
            }

            status = false;
        }else{
            // Developer mode skips the location and permission checks and runs the callback
            // directly.
            if ( !Const.IS_MODE_DEVELOPER ){
                withContext( Dispatchers.Main ){
                    // The location check runs first with an empty callback; its outcome does not
                    // stop the permission request on the next line.
                    this@Utilities.permissionConexionData { }
                    getPermission(event)
                }
            }else{
                withContext( Dispatchers.Main ){
                    event()
                }
            }

            status = true
        }

        return status
    }

    fun getPermission(event: () -> Unit){
        val perm = PermissionUtil()
        // Dexter requests every permission returned by PermissionUtil and reports the combined
        // result once the user has answered.
        Dexter.withContext(context)
            .withPermissions(perm.listPermision())
            .withListener(object: MultiplePermissionsListener {

                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // The callback runs only when every permission was granted; the return skips
                    // the denial handling below.
                    if (report.areAllPermissionsGranted()) {
                        event()
                        return
                    }

                    if (!report.areAllPermissionsGranted()) {
                        Toast.makeText(this@Utilities.context, "Falta permiso", Toast.LENGTH_SHORT).show()
                    }
                    // Shows one toast for each denied permission, with its name and request.
                    var permissionDeniedResponses = report.deniedPermissionResponses
                    for (per in permissionDeniedResponses){
                        Toast.makeText(this@Utilities.context, "${per.permissionName} -/- ${per.requestedPermission}", Toast.LENGTH_SHORT).show()
                    }

                    // This intent has no NEW_TASK flag, so the context must be one that can start
                    // activities without it.
                    val intent = Intent(this@Utilities.context, PermissionActivity::class.java)
                    intent.putExtra("SMCHECKCONFIGURATION", "INCOMPLATEPERMISSION")
                    context?.startActivity(intent)
                }

                override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                    // Continuing the request shows the system dialog again instead of a custom
                    // rationale.
                    token?.continuePermissionRequest()
                }

            })
            .withErrorListener { Toast.makeText(context, it.name, Toast.LENGTH_SHORT).show() }
            .check()

    }

    fun permissionConexionData( event: ()-> Unit ) {

        val gps      = isGPSProvider()
        val internet = isNetworkProvider()

        // If either the GPS or the network location provider is off, the settings screen opens and
        // the callback is not run.
        if (!gps || !internet ) {

            val intent = Intent(context, PermissionActivity::class.java)
            intent.putExtra("SMCHECKCONFIGURATION", "GPSLOCATIONDISABLE")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)

            return
        }

        event()

    }

    fun isGPSProvider(): Boolean {
        // The cast requires a non-null context; with a null context the null result cannot be cast
        // to LocationManager and throws.
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun isNetworkProvider(): Boolean {
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Both capabilities must be present: INTERNET means the network claims internet access,
     * VALIDATED means the system confirmed it can reach it. A null context or a missing service,
     * network or capabilities returns false.
     */
    fun isOnline(): Boolean {
        context?.let { ctx ->
            val cm: ConnectivityManager = ctx.applicationContext
                ?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val network = cm.activeNetwork ?: return false
            val caps = cm.getNetworkCapabilities(network) ?: return false
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        return false
    }

    private fun notificationAccess(): Boolean{
        val flat = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (flat != null) {
            return flat.isNotificationListenerAccessGranted(context?.let {
                ComponentName(it, PullNotificationListene::class.java)
            })
        }

        return false;
    }

    /**
     * Verifica que la app tenga conectividad real a internet
     * haciendo ping a un servidor (Google DNS: 8.8.8.8)
     */
    fun hasRealInternetAccess(): Boolean {
        return try {
            // Sends one ping packet and waits up to one second for the reply; exit code 0 means a
            // reply came back. The call blocks the calling thread until the process ends.
            val process = Runtime.getRuntime().exec("ping -c 1 -W 1 8.8.8.8")
            try {
                val exitValue = process.waitFor()
                exitValue == 0
            } finally {
                // The process streams are closed and the process destroyed even when waitFor
                // fails, so no child process or pipe is left open.
                process.inputStream.close()
                process.errorStream.close()
                process.outputStream.close()
                process.destroy()
            }
        } catch (e: IOException) {
            // An IOException, for example when the ping command cannot be started, is treated as
            // no connectivity.
            false
        }
    }

    /**
     * Moves the blocking ping onto the IO dispatcher so coroutine callers on the main thread are
     * not blocked.
     */
    suspend fun checkRealInternetConnectivity(): Boolean = withContext(Dispatchers.IO) {
        hasRealInternetAccess()
    }
}

/**
 * Title-cases only the first character using the default locale, for example "lunes" becomes
 * "Lunes"; already upper-case or non-letter starts and the empty string come back unchanged.
 */
fun String.capitalized(): String {
    return this.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(
            Locale.getDefault()
        ) else it.toString()
    }
}
