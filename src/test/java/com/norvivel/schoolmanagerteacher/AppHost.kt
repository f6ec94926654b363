package com.norvivel.schoolmanagerteacher

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.norvivel.schoolmanagerteacher.infraestructure.utils.Permission.PermissionUtil
import com.norvivel.schoolmanagerteacher.ui.splashscreen.SplashScreenActivity
import com.norvivel.standin.StandInServer
import java.io.File
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers

/** Runs the program as a device would: the stand-in server, a device with network and location, the launcher. */
object AppHost {
    val server: StandInServer by lazy { StandInServer().start() }

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** A device online, with location on and the permissions the app asks for granted. */
    fun device(online: Boolean = true, grant: Boolean = true) {
        server
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        if (grant) shadowOf(app).grantPermissions(*PermissionUtil().listPermision().toTypedArray())
    }

    fun launch(): Activity = start(Intent(app, SplashScreenActivity::class.java))

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle(300)
        return activity
    }

    /** What drives [activity] through its lifecycle (pause, resume, re-creation), as the system does. */
    fun controller(activity: Activity): ActivityController<Activity> = ReflectionHelpers.getField(shadowOf(activity), "controller")

    /** [activity] re-created by the system, as after a rotation, from its saved state; returns the new one. */
    fun recreate(activity: Activity): Activity {
        val again = controller(activity).recreate().get()
        settle(300)
        return again
    }

    /** Lets the main looper and the app's IO work run until nothing is left for a while. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Waits (running the main looper) until [done] holds, or fails after [millis]. */
    fun until(millis: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The next screen the app starts (from any activity or the application), opened; null if none within [millis]. */
    fun next(millis: Long = 10000): Activity? {
        val end = System.currentTimeMillis() + millis
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val intent = shadowOf(app).nextStartedActivity ?: return null
        return start(intent)
    }

    fun nextIntent(): Intent? = shadowOf(app).nextStartedActivity

    /** Types [text] into the text field [id] of [activity]. */
    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id)!!.setText(text)
        settle(100)
    }

    /** Taps the view [id] of [activity] and lets what it starts run. */
    fun tap(activity: Activity, id: Int, millis: Long = 300) {
        activity.findViewById<View>(id)!!.performClick()
        settle(millis)
    }

    /** From the launcher, as a teacher on a fresh install: institution code, then log in; returns the main menu. */
    fun login(code: String = "DEMO01", user: String = "maestra.lopez", password: String = "Clase2026"): Activity {
        device()
        launch()
        val codeScreen = next()!!
        type(codeScreen, R.id.txtCodeInstitution, code)
        tap(codeScreen, R.id.btnContinue)
        val loginScreen = next()!!
        type(loginScreen, R.id.txtUser, user)
        type(loginScreen, R.id.txtPassword, password)
        tap(loginScreen, R.id.btnLogIn)
        return next()!!
    }

    /** The texts a person sees on the screen: visible text views, and the hints of empty fields. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) {
                val t = v.text?.toString().orEmpty()
                if (t.isNotBlank()) out += t
                else if (v is EditText && !v.hint.isNullOrBlank()) out += v.hint.toString()
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** The bytes that [address] answers with, fetched as the image loaders fetch (the JVM trusts the stand-in, app.xml). */
    fun fetch(address: String): ByteArray = URL(address).readBytes()

    /** Draws the screen into target/screens/<name>.png. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val w = 1080
        val h = 1920
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, w, h)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
